/*
 * Handles the outcome of a password change for the fragment reached through owner.owner. onStart2
 * marks the fragment as changing, and onResult clears the mark before acting. errCode 1 saves the
 * new password in the stored UserAccount, shows a toast and returns to the settings tab. errCode 0
 * shows the errorDesc of a BaseResponse and opens LoginActivity when its errorCode is 100. Any
 * other code only clears the flag.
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

final class PasswordResultListener implements ResultCallback {
    private final String newPassword;
    final PasswordSubmitClickListener owner;
    PasswordResultListener(final PasswordSubmitClickListener owner,
                           final String password) {
        this.owner = owner;
        this.newPassword = password;
    }
    @Override
    public void onStart2() {
        owner.owner.changing = true;
    }

    @Override
    public void onResult(int errCode, Object respData) {
        owner.owner.changing = false;
        if (errCode == 1) {
            if(owner.owner.getActivity() != null) {
                // The account read from UserPrefs is changed in place and written back whole.
                UserAccount account = UserPrefs.getInstance(owner.owner.getActivity()).getUserInfo();
                account.password = newPassword;
                UserPrefs.getInstance(owner.owner.getActivity()).saveUserInfo(account);
                Toast.makeText(owner.owner.getActivity(), R.string.remain_same, Toast.LENGTH_SHORT).show();
                ((SettingActivity)owner.owner.getActivity()).showFragment(PasswordFragment.settingTab);
            }
        } else if (errCode == 0) {
            if ((respData != null) && (respData instanceof BaseResponse)) {
                BaseResponse baseResp = (BaseResponse) respData;
                if(owner.owner.getActivity() != null) {
                    Toast.makeText(owner.owner.getActivity(), baseResp.errorDesc, Toast.LENGTH_SHORT).show();
                    if(baseResp.errorCode == 100) {
                        Intent it = new Intent(owner.owner.getActivity(), LoginActivity.class);
                        owner.owner.startActivity(it);
                    }
                }
            }
        }
    }
}
