/*
 * Logs whether submitting the device token succeeded; it is handed to TokenRequest.saveToken when
 * the application starts.
 */
package com.galnolor.mall.account;

import android.util.Log;

import com.galnolor.mall.content.callback.ResultCallback;

final class DeviceTokenCallback implements ResultCallback {
	final MainApplication application;

	DeviceTokenCallback(MainApplication mainApplication) {
		application = mainApplication;
	}

	@Override
	public final void onStart2() {
	}

	/**
	 * @param status : 状态码
	 * @param responseData : 无用
	 */
	@Override
	public final void onResult(int status, Object responseData) {
		// Any status other than 1 is logged as false, and responseData is not read.
		Log.d(
				MainApplication.TAG,
				new StringBuilder("submit devices token ").append(status == 1 ? "succeed" : "false").toString());
	}
}
