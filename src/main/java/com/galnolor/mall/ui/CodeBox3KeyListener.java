/*
 * Handles keys for the third of six password boxes. If the box holds text, Enter (key code 66)
 * moves to the fourth box and schedules the keyboard there; if it is empty, Delete (67) returns to
 * the second box.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class CodeBox3KeyListener
        implements View.OnKeyListener
{
    final VerifyCodeFragment fragment;

    CodeBox3KeyListener(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if (!this.fragment.codeBox3.getText().toString().equals(""))
        {
            this.fragment.codeBox3.requestFocus();
            if (keyCode == 66)
            {
                this.fragment.codeBox4.requestFocus();
                this.fragment.timer.schedule(new CodeBox3DelayedFocusTask(this), 100L);
            }
        }
        else if (keyCode == 67)
            this.fragment.codeBox2.requestFocus();
        // Returning false leaves the key unconsumed, so the box still handles the typed or deleted
        // character itself.
        return false;
    }
}
