/*
 * Key listener for the PIN row, built around pinDigit2. While pinDigit2 is empty, Delete steps
 * focus back to pinDigit1. Once it is filled, focus goes to pinDigit2, and Enter moves on to
 * pinDigit3 and schedules PinFocusTaskD.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyListenerD implements View.OnKeyListener {
    final PayPasswordFragment owner;

    PinKeyListenerD(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    // 66 is Enter, 67 is Delete
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if(this.owner.pinDigit2.getText().toString().equals("")) {
            if(keyCode == 67) {
                this.owner.pinDigit1.requestFocus();
            }
        }
        else {
            this.owner.pinDigit2.requestFocus();
            if(keyCode == 66) {
                this.owner.pinDigit3.requestFocus();
                this.owner.countdownTimer.schedule(new PinFocusTaskD(this), 100);
            }
        }

        // Returning false lets the view also handle the key in its normal way.
        return false;
    }
}
