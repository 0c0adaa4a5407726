/*
 * On the positive button, sends action index 1 for this order, the same index the delete flow
 * uses, and lets RefundOrderCallback handle the reply.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

final class RefundOrderDialogListener implements DialogInterface.OnClickListener {
	private final String orderId;
	final RefundOrderClickListener parent;

	RefundOrderDialogListener(RefundOrderClickListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onClick(DialogInterface arg0, int isOK) {
		if(isOK == DialogInterface.BUTTON_POSITIVE){
			parent.adapter.orderOperator.processOrder(orderId, OrderKeys.orderActions[1],
					new RefundOrderCallback(this, orderId));
		}
	}
}
