/*
 * Runs on the timer's thread 100 ms after PinKeyHandler schedules it and asks PayPasswordFragment
 * to show the keyboard for the sixth digit box.
 */
package com.galnolor.mall.ui;

import java.util.TimerTask;

final class PinAdvanceTask extends TimerTask {
    final PinKeyHandler listener;

    PinAdvanceTask(PinKeyHandler pinKeyHandler) {
        listener = pinKeyHandler;
    }

    @Override
    public final void run() {
        PayPasswordFragment.showKeyboard(listener.fragment.sixthDigit);
    }
}
