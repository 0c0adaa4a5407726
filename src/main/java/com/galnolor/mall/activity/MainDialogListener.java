/*
 * On any button press, starts the update service with the string captured at construction; it
 * makes no dismiss call of its own.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class MainDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainDialogListener(MainActivity mainActivity, String str) {
		activity = mainActivity;
		message = str;
	}

	private final String message;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startUpdateService(message);
	}

}
