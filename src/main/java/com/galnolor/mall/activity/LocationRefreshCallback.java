/*
 * Shows the activity's loading view when the request starts. On any result code it hides that view
 * and moves on to the main screen.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;

final class LocationRefreshCallback implements ResultCallback {

	final LocationActivity activity;

	LocationRefreshCallback(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public final void onStart2() {
		activity.showLoading();
	}

	@Override
	public final void onResult(int i, Object object) {
		LocationActivity.hideLoading(activity);
		activity.goToMain();
	}

}
