/*
 * When the host is a SettingActivity, replaces its content with a new ProfileFragment2; in any
 * other host, or once the fragment is detached, the tap is ignored.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class SettingClickListener implements View.OnClickListener {
	final HousePublishFragment owner;

	SettingClickListener(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		if (owner.getActivity() != null) {
			if (owner.getActivity() instanceof SettingActivity) {
				((SettingActivity) owner.getActivity()).switchContent(new ProfileFragment2());
			}
		}
	}
}
