/*
 * Click handler that finishes ShakeoffActivity. After that, ShakeoffHandler drops any late draw
 * results because the activity is finishing.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ShakeoffCloseListener implements View.OnClickListener {
	final ShakeoffActivity activity;

	ShakeoffCloseListener(ShakeoffActivity sa) {
		activity = sa;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
