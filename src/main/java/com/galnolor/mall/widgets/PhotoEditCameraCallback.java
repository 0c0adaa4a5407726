/*
 * Same as the album handler: dismisses PhotoEditLayout's popup if showing, then passes the picked
 * path to setPhoto.
 */
package com.galnolor.mall.widgets;

import com.galnolor.mall.utils.PathCallback;

final class PhotoEditCameraCallback implements PathCallback {

	PhotoEditCameraCallback(PhotoEditLayout onPhotoEditLayout) {
		owner = onPhotoEditLayout;
	}

	final PhotoEditLayout owner;

	@Override
	public final void onPathReady(String path) {
		if (owner.popup.isShowing()) {
			owner.popup.dismiss();
		}
		owner.setPhoto(path);
	}
}
