/*
 * Picker entry for PhotoSelectView that calls the image picker with mode argument 1 and routes the
 * result through AlbumPhotoCallback.
 */
package com.galnolor.mall.widgets;

import android.view.View;

import com.galnolor.mall.utils.ImageUtils;

final class AlbumClickListener implements View.OnClickListener {

	AlbumClickListener(PhotoSelectView onPhotoSelectView) {
		owner = onPhotoSelectView;
	}

	final PhotoSelectView owner;

	@Override
	public final void onClick(View v) {
		ImageUtils.openPicker(new AlbumPhotoCallback(this), 1);
	}
}
