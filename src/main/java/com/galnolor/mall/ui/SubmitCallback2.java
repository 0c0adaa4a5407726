/*
 * Handles the install reservation response started by SubmitClickListener2. On success it marks
 * the stored user info as reserved, stages the chosen area, street and zone codes and display
 * names in the fragment's preferences editor, shows a success toast and switches a SettingActivity
 * host to ProfileFragment2. On a failed BaseResponse it shows the server's error text, and for
 * error code 101 it also opens the login screen.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class SubmitCallback2 implements ResultCallback {
	final SubmitClickListener2 owner;

	SubmitCallback2(SubmitClickListener2 agent) {
		owner = agent;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int type, Object data) {
		// The basketStatus set here is what ReserveClickListener checks to refuse a second
		// reservation.
		if (type == 1) {
			if (owner.owner.getActivity() != null) {
				UserAccount userInfo = UserPrefs.getInstance(owner.owner.getActivity()).getUserInfo();
				userInfo.basketStatus = true;
				UserPrefs.getInstance(owner.owner.getActivity()).saveUserInfo(userInfo);
			}
			// Key pairs match the reads in AddressCallback: street and streetCode, zone and
			// zoneCode, streetName and cityText, zoneName and districtText.
			owner.owner.editor.putString("street", owner.owner.streetCode);
			owner.owner.editor.putString("area", owner.owner.provinceCode);
			owner.owner.editor.putString("zone", owner.owner.zoneCode);
			owner.owner.editor.putString("areaName", owner.owner.provinceText.getText().toString());
			owner.owner.editor.putString("streetName", owner.owner.cityText.getText().toString());
			owner.owner.editor.putString("zoneName", owner.owner.districtText.getText().toString());
			// The address values are saved even when no activity is attached, unlike the user flag
			// above.
			owner.owner.editor.commit();
			owner.owner.showToast(R.string.reserve_success);
			if ((owner.owner.getActivity() != null) && (owner.owner.getActivity() instanceof SettingActivity)) {
				SettingActivity activity = (SettingActivity) owner.owner.getActivity();
				activity.switchContent(new ProfileFragment2());
			}
		} else if ((type == 0) && (data != null) && (data instanceof BaseResponse)) {
			BaseResponse response = (BaseResponse) data;
			if (owner.owner.getActivity() != null) {
				Toast.makeText(owner.owner.getActivity(), response.errorDesc, Toast.LENGTH_SHORT).show();
				// Other error codes only show the toast.
				if (response.errorCode == 101) {
					Intent loginIntent = new Intent(owner.owner.getActivity(), LoginActivity.class);
					owner.owner.startActivity(loginIntent);
				}
			}
		}
	}
}
