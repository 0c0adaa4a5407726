/*
 * Click handler that routes a tap to the order-tracking activity's onBackPressed, the same method
 * the back key calls.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class TrackOrderBackListener implements View.OnClickListener {
    final TrackOrderActivity activity;

    TrackOrderBackListener(TrackOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
