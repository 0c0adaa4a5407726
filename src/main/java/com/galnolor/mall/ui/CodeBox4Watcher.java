/*
 * Moves focus after each edit of the fourth code box. Once it holds text, focus goes on to the
 * fifth box; once it is emptied, focus goes back to the third, so typing and deleting walk along
 * the six boxes.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeBox4Watcher
        implements TextWatcher
{
    final VerifyCodeFragment fragment;

    CodeBox4Watcher(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (!editable.toString().equals(""))
            this.fragment.codeBox5.requestFocus();
        if (editable.toString().equals(""))
            this.fragment.codeBox3.requestFocus();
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
