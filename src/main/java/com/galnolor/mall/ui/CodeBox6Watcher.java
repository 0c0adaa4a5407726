/*
 * Watches the last code box only for being emptied, which sends focus back to the fifth box.
 * Typing into it leaves focus where it is, since no box follows.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeBox6Watcher
        implements TextWatcher
{
    final VerifyCodeFragment fragment;

    CodeBox6Watcher(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (editable.toString().equals(""))
            this.fragment.codeBox5.requestFocus();
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
    }
}
