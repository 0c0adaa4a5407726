/*
 * Adds the product at a fixed grid position to the cart with quantity "1". If RequestManager's
 * running flag is false, it opens the login screen through goToLogin instead. The reply goes to
 * CartAddCallback.
 */
package com.galnolor.mall.adapter;

import android.view.View;

import com.galnolor.mall.request.RequestManager;

import java.util.Map;

final class CartAddClickListener implements View.OnClickListener {
    private final int position;
    final ProductGridAdapter2 outer;

    CartAddClickListener(ProductGridAdapter2 pga, int position) {
        this.outer = pga;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!RequestManager.getInstance().running) {
            outer.goToLogin();
        } else {
            outer.cartService.add(((Map) outer.items.get(position)).get("id").toString(), "1", new CartAddCallback(this));
        }
    }
}
