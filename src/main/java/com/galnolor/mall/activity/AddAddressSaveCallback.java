/*
 * Handles the reply to saving an address from AddAddress. Only a success (resultCode 1) does
 * anything: it may store the address in preferences, marks the account as having an address and
 * closes the screen. Any other code leaves the screen open and changes nothing.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;

final class AddAddressSaveCallback implements ResultCallback {
	final AddAddress activity;

	AddAddressSaveCallback(AddAddress aa) {
		activity = aa;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int resultCode, Object object) {
		if (resultCode == 1) {
			// Only a default address is copied into the preferences editor. The single commit
			// writes all six keys together.
			if (activity.editingAddress.isDefault()) {
				activity.prefsEditor.putString("street", activity.streetCode);
				activity.prefsEditor.putString("area", activity.areaCode);
				activity.prefsEditor.putString("zone", activity.zoneCode);
				activity.prefsEditor.putString("areaName", activity.areaText
						.getText().toString());
				activity.prefsEditor.putString("streetName", activity.streetText
						.getText().toString());
				activity.prefsEditor.putString("zoneName", activity.zoneText
						.getText().toString());
				activity.prefsEditor.commit();
			}
			UserAccount account = UserPrefs.getInstance(activity).getUserInfo();
			// address 1 is the value ShakeoffShakeListener requires before it requests a draw.
			account.address = 1;
			UserPrefs.getInstance(activity).saveUserInfo(account);
			activity.finish();
		}
	}
}
