/*
 * Moves focus back along the PIN row. Only clearing acts: empty text sends focus to pinDigit5,
 * while new text leaves focus where it is. The other two callbacks do nothing, so afterTextChanged
 * alone decides the move.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PinTextWatcherC implements TextWatcher {
    final PayPasswordFragment owner;

    PinTextWatcherC(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        if(editable.toString().equals("")) {
            this.owner.pinDigit5.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
