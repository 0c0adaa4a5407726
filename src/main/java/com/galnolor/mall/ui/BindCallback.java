package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.BaseResponse;

final class BindCallback implements ResultCallback {

    final VerifyClickListener parent;

    BindCallback(VerifyClickListener verifyClickListener) {
        parent = verifyClickListener;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int code, Object data) {
        // On 1, the cached account gets payPsdFlag 1 and the agreeState mode, and is saved. Then the
        // keyboard closes and the done step shows. The host must be SettingActivity, since the
        // cast throws otherwise.
        if (code == 1) {
            if (parent.fragment.getActivity() != null) {

                UserAccount userAccount = UserPrefs.getInstance(parent.fragment.getActivity()).getUserInfo();
                userAccount.payPsdFlag = 1;
                userAccount.noNeedPayPsd = parent.fragment.agreeState;
                UserPrefs.getInstance(parent.fragment.getActivity()).saveUserInfo(userAccount);
                parent.fragment.hideKeyboard(parent.fragment.sixthDigit);
                ((SettingActivity) parent.fragment.getActivity()).showFragment(PhoneRegisterFragment.stepDone);
            }
        } else if (code == 0 && data != null && data instanceof BaseResponse) {
            // 0 with a BaseResponse shows the server's errorDesc. Other codes do nothing.
            BaseResponse baseResponse = (BaseResponse) data;
            Toast.makeText(parent.fragment.getActivity(), baseResponse.errorDesc, Toast.LENGTH_SHORT).show();
        }
    }
}
