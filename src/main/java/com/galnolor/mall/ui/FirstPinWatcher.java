/*
 * Moves focus to the second digit box once the first box holds any text. Unlike the later boxes,
 * clearing this one moves focus nowhere.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FirstPinWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    FirstPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            fragment.secondDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int j, int k) {
    }
}
