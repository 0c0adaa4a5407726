/*
 * Steps the phone form back by one step, reading the current step from nextView's tag, which must
 * hold a number or Integer.valueOf throws. From the code step it resets to the phone step. From
 * the password step it resets to the code step and hides secondaryView, which VerifyClickListener
 * showed. From the phone step it hides the keyboard of all six digit boxes before switching to
 * stepDone.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.SettingActivity;

/**
 * 根据当前步骤回退到上一步,处于第一步时返回设置页
 */
final class TabClickListener implements View.OnClickListener {

    final PhoneRegisterFragment fragment;

    TabClickListener(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        int k = Integer.valueOf(fragment.nextView.getTag().toString());

        if (PhoneRegisterFragment.stepPhone == k) {
            fragment.hideKeyboard(fragment.secondDigit);
            fragment.hideKeyboard(fragment.thirdDigit);
            fragment.hideKeyboard(fragment.firstDigit);
            fragment.hideKeyboard(fragment.fourthDigit);
            fragment.hideKeyboard(fragment.fifthDigit);
            fragment.hideKeyboard(fragment.sixthDigit);
            if (fragment.getActivity() != null && fragment.getActivity() instanceof SettingActivity) {
                ((SettingActivity) fragment.getActivity()).showFragment(PhoneRegisterFragment.stepDone);
            }
        }
        if (PhoneRegisterFragment.stepCode == k) {
            fragment.resetForm(PhoneRegisterFragment.stepPhone, R.string.phone_num_error);
        }
        if (PhoneRegisterFragment.stepPassword == k) {
            fragment.resetForm(PhoneRegisterFragment.stepCode, R.string.v_code_error);
            fragment.secondaryView.setVisibility(View.GONE);
        }
    }
}
