/*
 * Timer task that asks the input method to show the soft keyboard for the fourth code box.
 * CodeBox3KeyListener schedules it 100 ms after moving focus there on Enter.
 */
package com.galnolor.mall.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class CodeBox3DelayedFocusTask extends TimerTask
{
    final CodeBox3KeyListener listener;

    CodeBox3DelayedFocusTask(CodeBox3KeyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)this.listener.fragment.codeBox4.getContext().getSystemService("input_method")).showSoftInput(this.listener.fragment.codeBox4, 0);
    }
}
