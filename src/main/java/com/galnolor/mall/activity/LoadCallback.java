package com.galnolor.mall.activity;

import android.content.Intent;

import com.galnolor.mall.content.callback.ResultCallback;

/**
 * Forwards SkipActivity: a logged-in user (result 1) goes straight to the main screen, anyone else
 * through StartActivity, which logs in or asks for a location first. SkipActivity then closes.
 */
final class LoadCallback implements ResultCallback {

	final SkipActivity activity;

	LoadCallback(SkipActivity skipActivity) {
		activity = skipActivity;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int i, Object object) {
		if (i == 1) {
			activity.startActivity(new Intent(activity, MainActivity.class));
		} else {
			activity.startActivity(new Intent(activity, StartActivity.class));
		}
		activity.finish();
	}

}
