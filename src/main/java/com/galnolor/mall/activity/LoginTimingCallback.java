/*
 * Logs the login duration. While the start activity is still open, it cancels the splash timer and
 * passes the code and the data, cast to UserInfo, to onLocationResult.
 */
package com.galnolor.mall.activity;

import android.util.Log;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.UserInfo;

final class LoginTimingCallback implements ResultCallback {
	private final long startTime;
    final StartActivity activity;

	LoginTimingCallback(StartActivity activity, long startTime) {
        this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public void onResult(int code, Object data) {
		Log.d(StartActivity.LOG_TAG, "登录耗时 = " + (System.currentTimeMillis() - startTime));
		if (!activity.isFinishing()) {
			activity.splashTimer.cancel();
			// The cast accepts null but throws for any other type.
			UserInfo userInfo = (UserInfo) data;
			activity.onLocationResult(code, userInfo);
		}
	}
}
