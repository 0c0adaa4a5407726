/*
 * Clears the activity's pending-exit state for every message it gets. Returning false lets the
 * Handler also run its own handleMessage.
 */
package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

final class MainMessageCallback implements Handler.Callback {

	final MainActivity activity;

	MainMessageCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final boolean handleMessage(Message message) {
		MainActivity.resetExitPending(activity);
		return false;
	}

}
