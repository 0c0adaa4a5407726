/*
 * Timer task that, when run, opens the soft keyboard on pinDigit3. PinKeyListenerD schedules it
 * 100 ms after an Enter press moves focus there.
 */
package com.galnolor.mall.ui;

import java.util.TimerTask;

final class PinFocusTaskD extends TimerTask {
    final PinKeyListenerD owner;

    PinFocusTaskD(final PinKeyListenerD owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PayPasswordFragment.showKeyboard(this.owner.owner.pinDigit3);
    }
}
