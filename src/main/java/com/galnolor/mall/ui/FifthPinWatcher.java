/*
 * Moves focus along the digit boxes as the fifth one changes. Any text jumps to the sixth box, and
 * an emptied box steps back to the fourth. Only the final text is checked, so multi-character
 * input behaves the same way.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FifthPinWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    FifthPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            fragment.sixthDigit.requestFocus();
        }

        if (editable.toString().equals("")) {
            fragment.fourthDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
