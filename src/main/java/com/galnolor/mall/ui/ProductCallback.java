/*
 * Result callback for ImageListFragment. On code 1 with an OrderDetail2 payload, it sets the title
 * view to orderNo and passes the payments list to setImages, and it ignores any other code or
 * payload.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail2;

final class ProductCallback implements ResultCallback {
    final ImageListFragment fragment;

    ProductCallback(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int i, Object obj) {
        if (i == 1 && obj != null && (obj instanceof OrderDetail2)) {
            OrderDetail2 orderDetail2 = (OrderDetail2) obj;
            this.fragment.titleView.setText(orderDetail2.orderNo);
            this.fragment.setImages(orderDetail2.payments);
        }
    }
}
