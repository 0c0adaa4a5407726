/*
 * Receives the picked path and passes it to setPhoto on the PhotoSelectView held by the
 * originating click listener.
 */
package com.galnolor.mall.widgets;

import com.galnolor.mall.utils.PathCallback;

final class CameraPhotoCallback implements PathCallback {

	CameraPhotoCallback(CameraClickListener onCameraClickListener) {
		owner = onCameraClickListener;
	}

	final CameraClickListener owner;

	@Override
	public final void onPathReady(String path) {
		owner.owner.setPhoto(path);
	}
}
