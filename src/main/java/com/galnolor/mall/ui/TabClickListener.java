package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.SettingActivity;

/**
 * 根据当前步骤回退到上一步,处于第一步时返回设置页
 */
final class TabClickListener implements View.OnClickListener {

    final BindPhoneFragment fragment;

    TabClickListener(BindPhoneFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        // The current step is kept as a number string in nextView's tag. A missing tag or a
        // non-numeric one throws here.
        int k = Integer.valueOf(fragment.nextView.getTag().toString());

        // On the first step, close the keyboard for all six boxes before leaving. Fragments are
        // only switched when the host is SettingActivity.
        if (BindPhoneFragment.stepPhone == k) {
            fragment.hideSoftInput(fragment.secondDigit);
            fragment.hideSoftInput(fragment.thirdDigit);
            fragment.hideSoftInput(fragment.firstDigit);
            fragment.hideSoftInput(fragment.fourthDigit);
            fragment.hideSoftInput(fragment.fifthDigit);
            fragment.hideSoftInput(fragment.sixthDigit);
            if (fragment.getActivity() != null && fragment.getActivity() instanceof SettingActivity) {
                ((SettingActivity) fragment.getActivity()).showFragment(BindPhoneFragment.stepDone);
            }
        }
        // Later steps go back one step and reset the form with that step's error message.
        if (BindPhoneFragment.stepCode == k) {
            fragment.resetForm(BindPhoneFragment.stepPhone, R.string.phone_num_error);
        }
        if (BindPhoneFragment.stepPassword == k) {
            fragment.resetForm(BindPhoneFragment.stepCode, R.string.v_code_error);
            fragment.secondaryView.setVisibility(View.GONE);
        }
    }
}
