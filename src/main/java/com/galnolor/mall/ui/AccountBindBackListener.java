/*
 * Handles the back control on the phone-binding screen. It hides the soft keyboard tied to the
 * code field, then asks the hosting SettingActivity to show a new ProfileFragment2.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galnolor.mall.activity.SettingActivity;

final class AccountBindBackListener implements View.OnClickListener {
	final AccountBindFragment bindFragment;
	AccountBindBackListener(AccountBindFragment fragment) {
		bindFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		if (bindFragment.codeEdit != null) {
			InputMethodManager imm = (InputMethodManager) bindFragment.getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(bindFragment.codeEdit.getWindowToken(), 0);
		}
		
		if (bindFragment.getActivity() != null) {
			((SettingActivity) bindFragment.getActivity()).switchContent(new ProfileFragment2());
		}
	}
}
