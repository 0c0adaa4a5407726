/*
 * Timer task that asks the input method to show the soft keyboard for the sixth code box.
 * CodeBox5KeyListener schedules it 100 ms after moving focus there on Enter.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class CodeBox5DelayedFocusTask extends TimerTask
{
    final CodeBox5KeyListener listener;

    CodeBox5DelayedFocusTask(CodeBox5KeyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)this.listener.fragment.codeBox6.getContext().getSystemService("input_method")).showSoftInput(this.listener.fragment.codeBox6, 0);
    }
}
