package com.galnolor.mall.activity;

import android.content.SharedPreferences;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;

/**
 * After a successful save, finishes AddAddress; other result codes keep the screen open.
 */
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
	public final void onResult(int paramInt, Object paramObject)
	{
		if (paramInt == 1)
		{
			// Only when addressFlag is 13 are the codes and displayed names stored and the
			// account's address flag set to 1.
			if (this.activity.addressFlag == 13)
			{
				this.activity.prefsEditor.putString("street", this.activity.streetCode);
				this.activity.prefsEditor.putString("area", this.activity.areaCode);
				this.activity.prefsEditor.putString("zone", this.activity.zoneCode);
				SharedPreferences.Editor localEditor1 = this.activity.prefsEditor;
				String str1 = this.activity.areaText.getText().toString();
				localEditor1.putString("areaName", str1);
				SharedPreferences.Editor localEditor2 = this.activity.prefsEditor;
				String str2 = this.activity.streetText.getText().toString();
				localEditor2.putString("streetName", str2);
				SharedPreferences.Editor localEditor3 = this.activity.prefsEditor;
				String str3 = this.activity.zoneText.getText().toString();
				localEditor3.putString("zoneName", str3);
				// commit writes synchronously, so the preferences are stored before the account is
				// updated.
				this.activity.prefsEditor.commit();
				UserPrefs userPrefs = UserPrefs.getInstance(this.activity);
				UserAccount userAccount = userPrefs.getUserInfo();
				userAccount.address = 1;
				// The account is read, changed and saved back as a whole through UserPrefs.
				userPrefs = UserPrefs.getInstance(this.activity);
				userPrefs.saveUserInfo(userAccount);
			}
			this.activity.finish();
		}
	}
}
