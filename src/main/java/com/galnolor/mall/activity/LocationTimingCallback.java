/*
 * Logs how long sending the location took. Unless the start activity is finishing, it stops the
 * splash timer so that timer cannot navigate too, then opens the advertise screen on code 1 or the
 * main screen otherwise.
 */
package com.galnolor.mall.activity;

import android.util.Log;

import com.galnolor.mall.content.callback.ResultCallback;

final class LocationTimingCallback implements ResultCallback {
	private final long startTime;
    final StartActivity activity;

	LocationTimingCallback(StartActivity activity, long startTime) {
        this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public void onResult(int code, Object data) {
		Log.d(StartActivity.LOG_TAG, "发送位置信息耗时 = "
				+ (System.currentTimeMillis() - startTime));
		if (!activity.isFinishing()) {
			activity.splashTimer.cancel();
			if (code == 1) {
				activity.navigateToAdvertise();
			} else {
				activity.navigateToMain();
			}
		}
	}
}
