/*
 * Opens the delete-order confirmation dialog for one order. DeleteOrderDialogListener, created
 * here with the same id, acts on the button pressed.
 */
package com.galnolor.mall.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class DeleteOrderClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	DeleteOrderClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(View v) {
		ConfirmDialogFragment deleteDialog = new ConfirmDialogFragment(this.adapter.context.getString(R.string.dialog_title_delete_order),
				this.adapter.context.getString(R.string.dialog_message_delete_order), "是", "否",
				new DeleteOrderDialogListener(this, this.orderId));
		// The dialog goes through the support fragment manager, so the adapter's context must be a
		// FragmentActivity for this cast to succeed.
		deleteDialog.show(((FragmentActivity) this.adapter.context).getSupportFragmentManager(), "");
	}
}
