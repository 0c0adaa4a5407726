/*
 * On any dialog button press, starts the main screen from the game screen and dismisses the
 * dialog; the game activity itself is not finished.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class GameHomeDialogListener implements DialogInterface.OnClickListener {

	final GameActivtiy activity;

	GameHomeDialogListener(GameActivtiy gameActivtiy) {
		activity = gameActivtiy;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
