/*
 * Keeps the bitmap that the image loader delivers as the button's selectedBitmap. Started, failed
 * and cancelled loads do nothing, so after a failure the field keeps whatever it held before.
 */
package com.galnolor.mall.widgets;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class CategoryIconListener implements ImageLoadingListener {

	final DoyourselfCategoryItemButton button;

	CategoryIconListener(final DoyourselfCategoryItemButton button) {
		super();
		this.button = button;
	}

	@Override
	public void onLoadingCancelled(final String imageUri, final View view) {
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
		// Runs on each successful load, so a later load for the same button overwrites the earlier
		// bitmap.
		this.button.selectedBitmap = bitmap;
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(final String imageUri, final View view) {
	}
}
