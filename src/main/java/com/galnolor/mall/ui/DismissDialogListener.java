/*
 * Negative-button handler for the missing-address prompt that AddressRequiredCallback shows;
 * pressing it just closes the dialog.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener{
	final AddressRequiredCallback owner;
	DismissDialogListener(AddressRequiredCallback cartfragment) {
		owner = cartfragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); // 关闭dialog
	}
}
