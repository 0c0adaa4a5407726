/*
 * Moves focus as the fourth box changes: any text jumps to the fifth box, and an empty box, as
 * after a delete, returns focus to the third. With the other watchers, this chains the boxes so
 * typing advances and deleting steps back.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FourthPinWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    FourthPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            fragment.fifthDigit.requestFocus();
        }

        if (editable.toString().equals("")) {
            fragment.thirdDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
