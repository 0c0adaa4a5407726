/*
 * Result callback for the address save request on AddAddress. On code 1 it closes the screen; when
 * addressFlag is 13 it first writes the selected codes and shown names through prefsEditor and
 * updates the saved user account. Any other code leaves the screen open and shows nothing.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;

final class AddressSaveListener
		implements ResultCallback
{
	final AddAddress activity;

	AddressSaveListener(AddAddress addAddress)
	{
		this.activity = addAddress;
	}

	@Override
	public final void onStart2()
	{
	}

	@Override
	public final void onResult(int code, Object data)
	{
		if (code == 1)
		{
			// Only when addressFlag is 13 are the codes and displayed names stored and the
			// account's address flag set to 1.
			if (this.activity.addressFlag == 13)
			{
				this.activity.prefsEditor.putString("street", this.activity.streetCode);
				this.activity.prefsEditor.putString("area", this.activity.areaCode);
				this.activity.prefsEditor.putString("zone", this.activity.zoneCode);
				this.activity.prefsEditor.putString("areaName", this.activity.areaText.getText().toString());
				this.activity.prefsEditor.putString("streetName", this.activity.streetText.getText().toString());
				this.activity.prefsEditor.putString("zoneName", this.activity.zoneText.getText().toString());
				this.activity.prefsEditor.commit();
				UserPrefs userPrefs = UserPrefs.getInstance(this.activity);
				UserAccount userAccount = userPrefs.getUserInfo();
				// Only the address field of the account read from UserPrefs is changed before it
				// is saved back.
				userAccount.address = 1;
				userPrefs = UserPrefs.getInstance(this.activity);
				userPrefs.saveUserInfo(userAccount);
			}
			// finish runs on every code 1, whatever addressFlag holds.
			this.activity.finish();
		}
	}
}
