/*
 * Attached to cancelled orders, it shows a yes/no dialog using the delete-order title and message
 * and hands the order id to RefundOrderDialogListener.
 */
package com.galnolor.mall.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class RefundOrderClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	RefundOrderClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(final View v) {
		ConfirmDialogFragment refundDialog = new ConfirmDialogFragment(
				this.adapter.context.getString(R.string.dialog_title_delete_order),
				this.adapter.context.getString(R.string.dialog_message_delete_order),
				"是",
				"否",
				new RefundOrderDialogListener(this, orderId));
		// The adapter's context must be a FragmentActivity, because the dialog goes through its
		// support fragment manager.
		refundDialog.show(((FragmentActivity) this.adapter.context).getSupportFragmentManager(), "");
	}
}
