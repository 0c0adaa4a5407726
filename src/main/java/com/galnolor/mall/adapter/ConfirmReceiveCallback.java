/*
 * On status 1 from the confirm-receipt request, opens the order's detail screen through the
 * hosting OrderActivity with its order-detail request code. Any other status leaves the screen as
 * it is.
 */
package com.galnolor.mall.adapter;

import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.content.callback.ResultCallback;

final class ConfirmReceiveCallback implements ResultCallback {
	private final String orderId;
	final ConfirmReceiveDialogListener parent;

	ConfirmReceiveCallback(ConfirmReceiveDialogListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onStart2() {
		
	}

	@Override
	public final void onResult(int status, Object data) {
		if (status == 1) {
			((OrderActivity)parent.parent.adapter.context).showOrderDetail(OrderActivity.REQUEST_ORDER_DETAIL, orderId);	
		}
	}

}
