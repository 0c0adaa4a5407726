/*
 * Sends the cancel request through the adapter's shared OrderRequest once the positive button is
 * pressed, using action index 2, and routes the reply to a CancelOrderCallback.
 */
package com.galnolor.mall.adapter;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

final class CancelOrderDialogListener implements DialogInterface.OnClickListener {
	private final String orderId;
	final CancelOrderClickListener parent;

	CancelOrderDialogListener(CancelOrderClickListener l, String id) {
		parent = l;
		orderId = id;
	}

	@Override
	public final void onClick(DialogInterface arg0, int isOK) {
		if(isOK == DialogInterface.BUTTON_POSITIVE){
			parent.adapter.orderOperator.processOrder(orderId, OrderKeys.orderActions[2],
					new CancelOrderCallback(this));
		}
	}

}
