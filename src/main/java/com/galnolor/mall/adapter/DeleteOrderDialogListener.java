/*
 * Sends the delete action (action index 1) for the order once the user presses the positive
 * button. Any other button does nothing, and DeleteOrderCallback handles the reply.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

final class DeleteOrderDialogListener implements DialogInterface.OnClickListener {
	private final String orderId;
	final DeleteOrderClickListener parent;

	DeleteOrderDialogListener(DeleteOrderClickListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onClick(DialogInterface dialog, int isOK) {
		if(isOK == DialogInterface.BUTTON_POSITIVE){
			parent.adapter.orderOperator.processOrder(orderId, OrderKeys.orderActions[1],
					new DeleteOrderCallback(this, orderId));
		}
	}
}
