/*
 * Swaps the settings content to a new PasswordFragment through the host SettingActivity when
 * clicked.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class SettingItemTwoClickListener implements View.OnClickListener {
	final SettingFragment owner;
	
	SettingItemTwoClickListener(SettingFragment settingFragment) {
		this.owner = settingFragment;
	}

	@Override
	public final void onClick(View view) {
		// Skipped while detached; a host that is not a SettingActivity makes the cast throw.
		if (this.owner.getActivity() != null) {
			((SettingActivity) this.owner.getActivity()).switchContent(new PasswordFragment());
		}
	}
}
