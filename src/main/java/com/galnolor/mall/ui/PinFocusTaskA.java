/*
 * Timer task that, when run, opens the soft keyboard on pinDigit6. PinKeyListenerA schedules it
 * 100 ms after an Enter press moves focus there.
 */
package com.galnolor.mall.ui;

import java.util.TimerTask;

final class PinFocusTaskA extends TimerTask {
    final PinKeyListenerA owner;

    PinFocusTaskA(final PinKeyListenerA owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PayPasswordFragment.showKeyboard(this.owner.owner.pinDigit6);
    }
}
