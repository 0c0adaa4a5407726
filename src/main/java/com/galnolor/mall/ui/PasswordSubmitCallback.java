/*
 * Handles the reply to the second phone-change step. On code 1 with a BaseResponse it confirms,
 * writes the new number and the returned name into the stored account, and returns to the profile
 * screen. On code 0 it shows the error text.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class PasswordSubmitCallback implements ResultCallback {
	final PasswordSubmitListener2 submitListener;
	PasswordSubmitCallback(PasswordSubmitListener2 listener) {
		submitListener = listener;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object result) {
		if (code == 1) {
			if (result != null && result instanceof BaseResponse) {
				BaseResponse res = (BaseResponse) result;
				if (submitListener.bindFragment.getActivity() == null) {
					return;
				}
				Toast.makeText(submitListener.bindFragment.getActivity(), R.string.succ_phone_changed, Toast.LENGTH_SHORT).show();
				
				UserAccount user = UserPrefs.getInstance(submitListener.bindFragment.getActivity()).getUserInfo();
	    		// newPhone was read from the field when submit was clicked, so the saved number is
	    		// the one sent with the code.
	    		user.telNumber = submitListener.bindFragment.newPhone;
	    		// The stored user name is replaced by this response's extraInfo.
	    		user.userName = res.extraInfo;
	    		UserPrefs.getInstance(submitListener.bindFragment.getActivity()).saveUserInfo(user);
				
				if (submitListener.bindFragment.getActivity() != null) {
					((SettingActivity) submitListener.bindFragment.getActivity()).switchContent(new ProfileFragment2());
				}
			}			
		} else if (code == 0) {
			if (result != null && result instanceof BaseResponse && submitListener.bindFragment.getActivity() != null) {
				BaseResponse res = (BaseResponse) result;
				Toast.makeText(submitListener.bindFragment.getActivity(), res.errorDesc, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
