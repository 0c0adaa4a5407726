/*
 * Moves focus along the PIN row as a field's text changes. Non-empty text sends focus forward to
 * pinDigit5, and cleared text sends it back to pinDigit3. Only afterTextChanged acts, and its two
 * tests exclude each other, so each change makes exactly one focus move.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PinTextWatcherA implements TextWatcher {
    final PayPasswordFragment owner;

    PinTextWatcherA(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        if(!editable.toString().equals("")) {
            this.owner.pinDigit5.requestFocus();
        }

        if(editable.toString().equals("")) {
            this.owner.pinDigit3.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
