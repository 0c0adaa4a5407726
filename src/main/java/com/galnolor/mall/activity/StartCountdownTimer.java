/*
 * Five-second splash fallback ticking each second: if neither start callback cancels it first, it
 * sends the start activity to the main screen.
 */
package com.galnolor.mall.activity;

import android.os.CountDownTimer;

final class StartCountdownTimer extends CountDownTimer {
    final StartActivity activity;

    public StartCountdownTimer(StartActivity activity) {
        super(5000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.navigateToMain();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
