/*
 * Picker entry for PhotoSelectView that calls the image picker with mode argument 0 and routes the
 * result through CameraPhotoCallback.
 */
package com.galnolor.mall.widgets;

import android.view.View;

import com.galnolor.mall.utils.ImageUtils;

final class CameraClickListener implements View.OnClickListener {

	CameraClickListener(PhotoSelectView onPhotoSelectView) {
		owner = onPhotoSelectView;
	}

	final PhotoSelectView owner;

	@Override
	public final void onClick(View v) {
		ImageUtils.openPicker(new CameraPhotoCallback(this), 0);
	}
}
