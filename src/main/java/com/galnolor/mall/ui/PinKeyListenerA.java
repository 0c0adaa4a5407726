/*
 * Key listener for the PIN row, built around pinDigit5. While pinDigit5 is empty, Delete steps
 * focus back to pinDigit4. Once it is filled, focus goes to pinDigit5, and Enter moves on to
 * pinDigit6 and schedules PinFocusTaskA.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyListenerA implements View.OnKeyListener {
    final PayPasswordFragment owner;

    PinKeyListenerA(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    // 66 is Enter, 67 is Delete
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if(this.owner.pinDigit5.getText().toString().equals("")) {
            if(keyCode == 67) {
                this.owner.pinDigit4.requestFocus();
            }
        }
        else {
            this.owner.pinDigit5.requestFocus();
            if(keyCode == 66) {
                this.owner.pinDigit6.requestFocus();
                this.owner.countdownTimer.schedule(new PinFocusTaskA(this), 100);
            }
        }

        // Returning false lets the view also handle the key in its normal way.
        return false;
    }
}
