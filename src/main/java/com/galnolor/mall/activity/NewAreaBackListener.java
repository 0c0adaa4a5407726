/*
 * Finishes the new-area activity when the attached view is clicked.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class NewAreaBackListener implements View.OnClickListener {

	final NewAreaActivity activity;

	NewAreaBackListener(NewAreaActivity newAreaActivity) {
		activity = newAreaActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
