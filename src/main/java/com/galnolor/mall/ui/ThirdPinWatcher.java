/*
 * Moves focus as the third box changes: any text jumps to the fourth box, and an empty box, as
 * after a delete, returns focus to the second.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ThirdPinWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    ThirdPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            fragment.fourthDigit.requestFocus();
        }

        if (editable.toString().equals("")) {
            fragment.secondDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
