/*
 * Moves focus from the first code box to the host's codeBox2 once the watched box holds any text.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 当输完第一个文本框的文字时焦点自动跳到第二个文本框
 */
final class FocusTextWatcher implements TextWatcher
{
    final VerifyCodeFragment host;
    
    FocusTextWatcher(VerifyCodeFragment fragment)
    {
        this.host = fragment;
    }
    
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        
    }
    
    @Override
    public final void afterTextChanged(Editable s)
    {
        // 如果第一个文本框有内容则自动跳到第二个文本框
        if (!s.toString().equals(""))
        {
            // This runs after every edit, so typing one character jumps ahead; clearing the box
            // back to empty leaves focus where it is.
            host.codeBox2.requestFocus();
        }
    }
}
