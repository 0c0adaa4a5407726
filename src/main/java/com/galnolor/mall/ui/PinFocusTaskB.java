/*
 * Timer task that, when run, opens the soft keyboard on pinDigit5. PinKeyListenerB schedules it
 * 100 ms after an Enter press moves focus there.
 */
package com.galnolor.mall.ui;

import java.util.TimerTask;

final class PinFocusTaskB extends TimerTask {
    final PinKeyListenerB owner;

    PinFocusTaskB(final PinKeyListenerB owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PayPasswordFragment.showKeyboard(this.owner.owner.pinDigit5);
    }
}
