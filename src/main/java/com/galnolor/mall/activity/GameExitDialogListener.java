/*
 * Finishes the game activity when any dialog button is pressed, then dismisses the dialog.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;

final class GameExitDialogListener implements DialogInterface.OnClickListener {

	final GameActivtiy activity;

	GameExitDialogListener(GameActivtiy gameActivtiy) {
		activity = gameActivtiy;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		dialog.dismiss();
	}

}
