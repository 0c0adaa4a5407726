package com.galnolor.mall.activity;

import android.util.Log;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderPage;

final class ImageUrlTimingCallback implements ResultCallback {
	private final long startTime;

    final AdvertiseStartActivity activity;

	ImageUrlTimingCallback(AdvertiseStartActivity activity, long startTime) {
        this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public void onResult(int code, Object data) {
		Log.d(AdvertiseStartActivity.TAG,
				"图片url请求耗时 = " + (System.currentTimeMillis() - startTime));
		// Unchecked cast: data must be an OrderPage or null, and loadAdImage receives it
		// whatever the code.
		OrderPage dataSet = (OrderPage) data;
		AdvertiseStartActivity.loadAdImage(activity, dataSet);
	}
}
