/*
 * Scheduled by PinKeyHandlerPrev 100 ms after Enter; it asks PayPasswordFragment to show the
 * keyboard for the fifth digit box.
 */
package com.galnolor.mall.ui;

import java.util.TimerTask;

final class PinAdvanceTaskPrev extends TimerTask {
    final PinKeyHandlerPrev listener;

    PinAdvanceTaskPrev(PinKeyHandlerPrev pinKeyHandlerPrev) {
        listener = pinKeyHandlerPrev;
    }

    @Override
    public final void run() {
        PayPasswordFragment.showKeyboard(listener.fragment.fifthDigit);
    }
}
