/*
 * Key listener for the PIN row, built around pinDigit3. While pinDigit3 is empty, Delete steps
 * focus back to pinDigit2. Once it is filled, focus goes to pinDigit3, and Enter moves on to
 * pinDigit4 and schedules PinFocusTaskC.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyListenerC implements View.OnKeyListener {
    final PayPasswordFragment owner;

    PinKeyListenerC(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    // 66 is Enter, 67 is Delete
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if(this.owner.pinDigit3.getText().toString().equals("")) {
            if(keyCode == 67) {
                this.owner.pinDigit2.requestFocus();
            }
        }
        else {
            this.owner.pinDigit3.requestFocus();
            if(keyCode == 66) {
                this.owner.pinDigit4.requestFocus();
                this.owner.countdownTimer.schedule(new PinFocusTaskC(this), 100);
            }
        }

        // Returning false lets the view also handle the key in its normal way.
        return false;
    }
}
