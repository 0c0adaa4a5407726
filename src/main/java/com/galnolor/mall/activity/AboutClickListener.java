package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.R;

/**
 * The notice entry opens the version notice; the back button closes the page.
 */
final class AboutClickListener implements View.OnClickListener {

	final AboutXxiang365Activity activity;

	AboutClickListener(AboutXxiang365Activity aboutActivity) {
		activity = aboutActivity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.about_notice) {
			activity.openNotice();
		} else {
			activity.finish();
		}
	}

}
