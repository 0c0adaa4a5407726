/*
 * Back button listener for DetailedSolutionActivity: any click, whatever the view, finishes that
 * activity.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class DetailedSolutionBackListener implements View.OnClickListener {

	final DetailedSolutionActivity activity;

	DetailedSolutionBackListener(DetailedSolutionActivity detailedSolutionActivity) {
		activity = detailedSolutionActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
