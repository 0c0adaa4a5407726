/*
 * Shows a yes/no dialog asking the user to confirm receipt of goods for one order, passing the id
 * to ConfirmReceiveDialogListener, which acts only on the positive button.
 */
package com.galnolor.mall.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.ui.ConfirmDialogFragment;

final class ConfirmReceiveClickListener implements View.OnClickListener {
	private final String orderId;
	final OrderListAdapter adapter;

	ConfirmReceiveClickListener(OrderListAdapter adapt, String id) {
		adapter = adapt;
		orderId = id;
	}

	@Override
	public final void onClick(View v) {
		ConfirmDialogFragment cancelDialog = new ConfirmDialogFragment(this.adapter.context.getString(R.string.dialog_title_receive_goods),
				this.adapter.context.getString(R.string.dialog_message_receive_goods), "是", "否",
				new ConfirmReceiveDialogListener(this, this.orderId));
		// Casting the context to FragmentActivity means the adapter must be built with one, or the
		// click throws ClassCastException.
		cancelDialog.show(((FragmentActivity) this.adapter.context).getSupportFragmentManager(), "");
	}

}
