/*
 * Receives the picked path and sets it on the PhotoSelectView reached through the originating
 * click listener.
 */
package com.galnolor.mall.widgets;

import com.galnolor.mall.utils.PathCallback;

final class AlbumPhotoCallback implements PathCallback {

	AlbumPhotoCallback(AlbumClickListener onAlbumClickListener) {
		owner = onAlbumClickListener;
	}

	final AlbumClickListener owner;

	@Override
	public final void onPathReady(String path) {
		owner.owner.setPhoto(path);
	}
}
