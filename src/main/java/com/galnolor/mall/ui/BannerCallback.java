/*
 * Result callback for the points description load that BannerFragment starts. On result code 1
 * with an OrderDetail2 payload, it passes that object's payments list to showImages as image URLs,
 * and it ignores any other code or payload.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail2;

final class BannerCallback implements ResultCallback {
    final BannerFragment fragment;

    BannerCallback(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int i, Object obj) {
        if (i == 1 && obj != null && (obj instanceof OrderDetail2)) {
            this.fragment.showImages(((OrderDetail2) obj).payments);
        }
    }
}
