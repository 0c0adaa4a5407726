/*
 * Key listener for the PIN row, built around pinDigit4. While pinDigit4 is empty, Delete steps
 * focus back to pinDigit3. Once it is filled, focus goes to pinDigit4, and Enter moves on to
 * pinDigit5 and schedules PinFocusTaskB.
 */
package com.galnolor.mall.ui;

import android.view.KeyEvent;
import android.view.View;

final class PinKeyListenerB implements View.OnKeyListener {
    final PayPasswordFragment owner;

    PinKeyListenerB(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    // 66 is Enter, 67 is Delete
    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if(this.owner.pinDigit4.getText().toString().equals("")) {
            if(keyCode == 67) {
                this.owner.pinDigit3.requestFocus();
            }
        }
        else {
            this.owner.pinDigit4.requestFocus();
            if(keyCode == 66) {
                this.owner.pinDigit5.requestFocus();
                this.owner.countdownTimer.schedule(new PinFocusTaskB(this), 100);
            }
        }

        // Returning false lets the view also handle the key in its normal way.
        return false;
    }
}
