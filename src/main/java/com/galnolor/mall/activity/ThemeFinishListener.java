/*
 * Click handler that closes the theme screen by finishing its activity, whatever view was tapped.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ThemeFinishListener implements View.OnClickListener {
    final ThemeActivity activity;

    ThemeFinishListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
