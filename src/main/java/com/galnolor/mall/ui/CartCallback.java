/*
 * Handles cart add replies for ShopFragment by raising the badge count by one on each positive
 * progress.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.popup.MessageToast;

final class CartCallback implements ResultCallback {
    final ShopFragment fragment;

    CartCallback(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int progress, Object arg) {
        // Counting is local, so three successful adds show three more items without reading the
        // count back.
        if (progress > 0) {
            this.fragment.cartCount = (1 + this.fragment.cartCount);
            this.fragment.cartCountView
                    .setText(String.valueOf(this.fragment.cartCount));
        }
        // Returns unless progress is exactly 0 and arg is a CartData; only then is its errorDesc
        // shown as a centred toast.
        while ((progress != 0) || (arg == null) || !(arg instanceof CartData)) {
            return;
        }
        CartData cartData = (CartData) arg;
        new MessageToast(this.fragment.getActivity(),
                cartData.errorDesc);
        MessageToast.centerToast();
        MessageToast.toast.show();
    }
}
