/*
 * Watches the sixth digit box: clearing it returns focus to the fifth box. Entering text moves
 * focus nowhere, since no later box exists in the chain.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class LastPinWatcher implements TextWatcher {

    final PhoneRegisterFragment fragment;

    LastPinWatcher(PhoneRegisterFragment bindPhoneFragment) {
        fragment = bindPhoneFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.toString().equals("")) {
            fragment.fifthDigit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
