/*
 * Moves focus forward along the PIN row. Only new text acts: non-empty text sends focus to
 * pinDigit2, while clearing leaves focus in place. The other two callbacks do nothing, so
 * afterTextChanged alone decides the move.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PinTextWatcherD implements TextWatcher {
    final PayPasswordFragment owner;

    PinTextWatcherD(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        if(!editable.toString().equals("")) {
            this.owner.pinDigit2.requestFocus();
        }

    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
