/*
 * Negative button of the missing-address dialog. It dismisses the dialog, clears resultDialog and
 * sends RESULT_LIMIT to the handler. The handler's common tail then runs for that message and
 * re-enables shake detection on a resumed screen.
 */
package com.galnolor.mall.activity;

import android.content.DialogInterface;
import android.os.Message;

final class ShakeoffCancelListener implements DialogInterface.OnClickListener {
	final ShakeoffShakeListener parent;

	ShakeoffCancelListener(ShakeoffShakeListener ssl) {
		parent = ssl;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.activity.resultDialog = null;
		Message msg = Message.obtain();
		msg.what = ShakeoffActivity.RESULT_LIMIT;
		parent.activity.handler.sendMessage(msg);
	}
}
