package com.galnolor.mall.ui;

import android.view.View;

/**
 * Back button in the header of the settings page. With ProfileFragment2 as the main content,
 * SettingActivity lets back leave the activity.
 */
final class ProfileEntryClickListener implements View.OnClickListener {
	final ProfileFragment2 fragment;

	ProfileEntryClickListener(ProfileFragment2 profileFragment) {
		fragment = profileFragment;
	}

	@Override
	public final void onClick(View view) {
		// Skipped when the fragment is detached and has no activity.
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
