/*
 * Handles the server's answer to the pay-password submission. On success it records in the stored
 * user info that a pay password exists and which pay mode was chosen, then hides the keyboard and
 * moves on according to the host activity. On failure it shows the server's message.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class PayPasswordResultCallback implements ResultCallback {
    final PayPasswordSubmitListener owner;

    PayPasswordResultCallback(final PayPasswordSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final int code, final Object object) {
        if(code == 1) {
            // A detached fragment skips all of this, including the save.
            if(this.owner.owner.getActivity() != null) {
                UserAccount account = UserPrefs.getInstance(this.owner.owner.getActivity()).getUserInfo();
                // Flag 1 makes ProfileAccountTypeClickListener open the change-phone page.
                // noNeedPayPsd takes the agreement state: 1 if checked, 0 if not.
                account.payPsdFlag = 1;
                account.noNeedPayPsd = this.owner.owner.state;
                UserPrefs.getInstance(this.owner.owner.getActivity()).saveUserInfo(account);
                PayPasswordFragment.hideKeyboard(this.owner.owner, this.owner.owner.pinDigit6);
                // Page 4 equals ProfileFragment2.PAGE_CHANGE_PHONE. Any other host gets no
                // navigation.
                if(this.owner.owner.getActivity() instanceof SettingActivity) {
                    (((SettingActivity)this.owner.owner.getActivity())).showFragment(4);
                }
                else if(this.owner.owner.getActivity() instanceof PayActivity) {
                    (((PayActivity)this.owner.owner.getActivity())).closeMenu();
                }
            }
        }
        else if(code == 0 && object != null && object instanceof BaseResponse && this.owner.owner.getActivity() != null) {
            BaseResponse response = (BaseResponse)object;
            Toast.makeText(this.owner.owner.getActivity(), response.errorDesc, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart2() {
    }
}
