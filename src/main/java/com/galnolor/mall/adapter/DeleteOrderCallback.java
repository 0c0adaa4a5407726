/*
 * On status 1 from the delete request, hands the order id to OrderActivity.applyFilter and then
 * tells the list adapter its data changed so the rows are redrawn; other statuses change nothing.
 */
package com.galnolor.mall.adapter;

import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.content.callback.ResultCallback;

final class DeleteOrderCallback implements ResultCallback {
	private final String orderId;
	final DeleteOrderDialogListener parent;

	DeleteOrderCallback(DeleteOrderDialogListener l, String id) {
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
