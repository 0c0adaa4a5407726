/*
 * On status 1 from the request started by RefundOrderDialogListener, passes the order id to
 * OrderActivity.applyFilter and notifies the list adapter to redraw; other statuses change
 * nothing.
 */
package com.galnolor.mall.adapter;

import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.content.callback.ResultCallback;

final class RefundOrderCallback implements ResultCallback {
	private final String orderId;
	final RefundOrderDialogListener parent;

	RefundOrderCallback(RefundOrderDialogListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int status, Object data) {
		if(status == 1){
			((OrderActivity)parent.parent.adapter.context).applyFilter(orderId);		
			parent.parent.adapter.notifyDataSetChanged();
		}
	}
}
