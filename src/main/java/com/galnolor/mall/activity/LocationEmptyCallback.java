/*
 * Receives a location request's callbacks and ignores both the start and the result, so the screen
 * is left unchanged.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;

final class LocationEmptyCallback implements ResultCallback {

	final LocationActivity activity;

	LocationEmptyCallback(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int i, Object object) {
	}

}
