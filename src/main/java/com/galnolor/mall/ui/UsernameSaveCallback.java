/*
 * Handles the reply to a nickname change. On code 1 it confirms, stores the new name in the saved
 * account and returns to the profile screen. On code 0 with a BaseResponse it shows the error text
 * and, for error code 100, opens LoginActivity.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class UsernameSaveCallback implements ResultCallback {
	final UsernameSaveListener saveListener;
	UsernameSaveCallback(UsernameSaveListener listener) {
		saveListener = listener;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			if (saveListener.usernameFragment.getActivity() != null) {
				Toast.makeText(saveListener.usernameFragment.getActivity(),
						R.string.succ_username_changed, Toast.LENGTH_SHORT)
						.show();
				
				UserAccount user = UserPrefs.getInstance(saveListener.usernameFragment.getActivity()).getUserInfo();
				// username was stored by UsernameSaveListener at click time, so the saved name is
				// the one that was sent.
				user.userName = saveListener.usernameFragment.username;
				UserPrefs.getInstance(saveListener.usernameFragment.getActivity()).saveUserInfo(user);
				
				((SettingActivity) saveListener.usernameFragment.getActivity()).switchContent(new ProfileFragment2());
			}
		} else if (code == 0) {
			if (result != null && result instanceof BaseResponse
					&& saveListener.usernameFragment.getActivity() != null) {
				BaseResponse res = (BaseResponse) result;
				Toast.makeText(saveListener.usernameFragment.getActivity(), res.errorDesc, Toast.LENGTH_SHORT).show();
				if (res.errorCode == 100) {
					Intent intent = new Intent(saveListener.usernameFragment.getActivity(), LoginActivity.class);
					// Started through the fragment here, whereas PhoneBindCallback starts the same
					// screen through the activity.
					saveListener.usernameFragment.startActivity(intent);
				}
			}
		}
	}
}
