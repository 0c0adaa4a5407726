/*
 * Timer task that asks the input method to show the soft keyboard for the third code box.
 * CodeBox2KeyListener schedules it 100 ms after moving focus there on Enter.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class CodeBox2DelayedFocusTask extends TimerTask
{
    final CodeBox2KeyListener listener;

    CodeBox2DelayedFocusTask(CodeBox2KeyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)this.listener.fragment.codeBox3.getContext().getSystemService("input_method")).showSoftInput(this.listener.fragment.codeBox3, 0);
    }
}
