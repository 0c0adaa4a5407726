/*
 * Countdown that calls goToMain on the ad activity once millisInFuture elapses; the one-second
 * ticks are ignored, so only expiry matters.
 */
package com.galnolor.mall.activity;

import android.os.CountDownTimer;

final class AdSkipTimer extends CountDownTimer {
    final AdvertiseStartActivity activity;

    public AdSkipTimer(AdvertiseStartActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.goToMain();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
