/*
 * Dismisses the dialog on any button press and does nothing else with the activity.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissDialogListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
