/*
 * Timer task that asks the input method to show the soft keyboard for the fifth code box.
 * CodeBox4KeyListener schedules it 100 ms after moving focus there on Enter.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class CodeBox4DelayedFocusTask extends TimerTask
{
    final CodeBox4KeyListener listener;

    CodeBox4DelayedFocusTask(CodeBox4KeyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)this.listener.fragment.codeBox5.getContext().getSystemService("input_method")).showSoftInput(this.listener.fragment.codeBox5, 0);
    }
}
