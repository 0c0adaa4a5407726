/*
 * Sends the removal of the dialog's address together with the selected id, and SaveCallback
 * handles the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final AddressDialog dialog;

	ConfirmClickListener(AddressDialog addressDialog) {
		this.dialog = addressDialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.request.removeAddress(this.dialog.address.getId(),
				this.dialog.selectedId, new SaveCallback(this));
	}
}
