package com.galnolor.mall.ui;

import android.view.View;

/**
 * "设置" button of AddressRequiredDialog.
 */
final class AddressSetClickListener implements View.OnClickListener {
	final AddressRequiredDialog dialog;

	AddressSetClickListener(AddressRequiredDialog addressRequiredDialog) {
		dialog = addressRequiredDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.openAddressList();
	}
}
