/*
 * Moves focus as the second box changes: any text jumps to the third box, and an empty box, as
 * after a delete, returns focus to the first.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SecondPinWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    SecondPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            fragment.thirdDigit.requestFocus();
        }

        if (editable.toString().equals("")) {
            fragment.firstDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
