/*
 * Passes a successful location result to the activity for area matching. Only code 1 with a
 * FilterBuilder payload is used; every other result is dropped without feedback.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.FilterBuilder;

final class LocationResultCallback implements ResultCallback {

	final LocationActivity activity;

	LocationResultCallback(LocationActivity locationActivity) {
		activity = locationActivity;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int i, Object object) {
		if (i == 1) {
			if (object instanceof FilterBuilder) {
				FilterBuilder filterBuilder = (FilterBuilder) object;
				activity.matchAreaFromList(filterBuilder);
			}
		}
	}

}
