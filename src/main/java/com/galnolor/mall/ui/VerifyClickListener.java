/*
 * Advances the form one step per click, using the step stored in the submit button's tag. At the
 * phone step, six characters from getPinCode go to changePayPassStep1, and VerifyCallback advances
 * the form on success. At the code step, a six-character entry is kept as verifyCode and the form
 * moves to the password step locally, showing secondaryView. At the password step, a matching
 * entry sends changePayPassStep2 with BindCallback handling the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Toast;

import com.galnolor.mall.R;

/**
 * 判定当前手机绑定流程 按照不同的情况 做相应的处理
 */
final class VerifyClickListener implements View.OnClickListener {

    final PhoneRegisterFragment fragment;

    VerifyClickListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The step is read once into a local, so a step change made during this click only takes
        // effect on the next click. Example: at stepCode the second branch moves to stepPassword,
        // but the third branch runs only on a later click.
        int version = Integer.valueOf(fragment.submitButton.getTag().toString());
        if (PhoneRegisterFragment.stepPhone == version) {
            fragment.phoneNumber = fragment.getPinCode();
            if (fragment.phoneNumber.length() != 6 || fragment.phoneNumber.equals("")) {
                Toast.makeText(fragment.getActivity(), R.string.phone_num_error, Toast.LENGTH_SHORT).show();
                return;
            }
            fragment.smsService.changePayPassStep1(fragment.phoneNumber, new VerifyCallback(this));
        }

        if (PhoneRegisterFragment.stepCode == version) {
            fragment.verifyCode = fragment.getPinCode();
            if (fragment.verifyCode.length() != 6 || fragment.verifyCode.equals("")) {
                Toast.makeText(fragment.getActivity(), R.string.v_code_error, Toast.LENGTH_SHORT).show();
                return;
            }
            fragment.resetForm(PhoneRegisterFragment.stepPassword, R.string.v_code_error);
            fragment.submitButton.setText(R.string.submit);
            fragment.secondaryView.setVisibility(View.VISIBLE);
        }
        if (PhoneRegisterFragment.stepPassword == version) {
            fragment.sessionToken = fragment.getPinCode();
            // The entry must be non-empty and equal the code stored in the previous step. The
            // request then sends verifyCode, not sessionToken, together with agreeState.
            if (fragment.sessionToken.equals("")) {
                // 密码不能为空
                Toast.makeText(fragment.getActivity(), R.string.password_error, Toast.LENGTH_SHORT).show();
            } else if (!fragment.sessionToken.equals(fragment.verifyCode)) {
                // 密码不一致,请重新输入.
                Toast.makeText(fragment.getActivity(), R.string.password_not_same, Toast.LENGTH_SHORT).show();
            } else {
                fragment.smsService.changePayPassStep2(fragment.verifyCode, fragment.agreeState, new BindCallback(this));
            }
        }
    }
}
