/*
 * Handler callback for StartActivity. Message 0, which StartNetworkListener posts once a
 * connection appears, runs beginStartup. Returning false lets the Handler's own handleMessage run
 * as well.
 */
package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

final class StartHandlerCallback implements Handler.Callback {
	final StartActivity activity;

	StartHandlerCallback(StartActivity sa) {
		activity = sa;
	}

	@Override
	public final boolean handleMessage(Message message) {
		if (message.what == 0) {
			StartActivity.beginStartup(activity);
		}
		return false;
	}
}
