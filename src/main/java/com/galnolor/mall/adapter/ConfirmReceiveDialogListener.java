/*
 * After the positive button, posts the confirm-receipt action (action index 0) for the order via
 * the adapter's OrderRequest. ConfirmReceiveCallback receives the outcome along with the same
 * order id.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

final class ConfirmReceiveDialogListener implements DialogInterface.OnClickListener {
	private final String orderId;
	final ConfirmReceiveClickListener parent;

	ConfirmReceiveDialogListener(ConfirmReceiveClickListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onClick(DialogInterface arg0, int isOK) {
		if(isOK == DialogInterface.BUTTON_POSITIVE){
			parent.adapter.orderOperator.processOrder(orderId, OrderKeys.orderActions[0],
					new ConfirmReceiveCallback(this, orderId));
		}
	}
}
