/*
 * Opens a yes/no confirmation dialog when a row's cancel button is tapped, handing the order id to
 * a CancelOrderDialogListener that sends the request only if the user confirms.
 */
package com.galnolor.mall.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class CancelOrderClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	CancelOrderClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(final View v) {
		ConfirmDialogFragment cancelDialog = new ConfirmDialogFragment(this.adapter.context.getString(R.string.dialog_title_cancel_order),
				this.adapter.context.getString(R.string.dialog_message_cancel_order), "是", "否",
				new CancelOrderDialogListener(this, this.orderId));
		// The dialog is shown through the support fragment manager, so the adapter's context must
		// be a FragmentActivity or this cast throws ClassCastException.
		cancelDialog.show(((FragmentActivity) this.adapter.context).getSupportFragmentManager(), "");
	}
}
