/*
 * Asks the hosting SettingActivity to open its zone selector. The cast assumes that host type and
 * is skipped only when the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class SettingSubmitClickListener implements View.OnClickListener {
	final HousePublishFragment owner;

	SettingSubmitClickListener(HousePublishFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		if (owner.getActivity() != null) {
			((SettingActivity) owner.getActivity()).openZoneSelector();
		}
	}
}
