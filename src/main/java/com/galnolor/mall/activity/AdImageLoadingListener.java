/*
 * Reacts to the ad image download. A cancelled or failed load, or a finished load with no bitmap
 * while the activity is open, calls goToMain. A real bitmap becomes the ad view's background, and
 * the skip countdown restarts so the ad stays up three seconds from then.
 */
package com.galnolor.mall.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AdImageLoadingListener extends SimpleImageLoadingListener {
	/**
	 * Wall-clock start of the load, used only to log the elapsed milliseconds.
	 */
	private final long startTime;

    final AdvertiseStartActivity activity;

	AdImageLoadingListener(AdvertiseStartActivity activity, long startTime) {
        this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.goToMain();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Log.d(AdvertiseStartActivity.TAG, "广告图片加载耗时  = "
				+ (System.currentTimeMillis() - startTime));
		if (!activity.isFinishing()) {
			if (loadedImage != null) {
				BitmapDrawable drawable = new BitmapDrawable(
						activity.getResources(), loadedImage);
				// setBackground exists only from API 16, so older devices use the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < 16) {
					activity.adImage.setBackgroundDrawable(drawable);
				} else {
					activity.adImage.setBackground(drawable);
				}
				// The running timer is cancelled before it is replaced, otherwise its own onFinish
				// would also call goToMain.
				activity.skipTimer.cancel();
				activity.skipTimer = new AdSkipTimer(activity, 3000);
				activity.skipTimer.start();
			} else { // 忽视加载失败图片
				activity.goToMain();
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.goToMain();
	}
}
