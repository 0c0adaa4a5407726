/*
 * Click handler that closes the picture zoom screen by finishing its activity, whatever view was
 * tapped.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ZoomCloseListener implements View.OnClickListener {
    final ZoomPictureActivity activity;

    ZoomCloseListener(ZoomPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
