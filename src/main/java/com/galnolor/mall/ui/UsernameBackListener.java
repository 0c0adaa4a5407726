/*
 * Leaves the username screen for the profile screen in SettingActivity, first hiding the keyboard
 * opened for the username field. Nothing happens once the fragment is detached.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galnolor.mall.activity.SettingActivity;

final class UsernameBackListener implements View.OnClickListener {
	final UsernameFragment usernameFragment;
	UsernameBackListener(UsernameFragment fragment) {
		usernameFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (usernameFragment.getActivity() != null) {
			// 隐藏键盘
			if (usernameFragment.usernameEdit != null) {
				// The field's window token tells the input method which window's keyboard to
				// close.
				InputMethodManager inputMethodManager = (InputMethodManager) usernameFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(usernameFragment.usernameEdit.getWindowToken(), 0);
			}
			((SettingActivity) usernameFragment.getActivity()).switchContent(new ProfileFragment2());
		}
	}
}
