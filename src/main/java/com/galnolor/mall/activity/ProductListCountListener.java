/*
 * Result callback for the product list screen's cart count request; onStart2 is empty, so no
 * loading state is shown, and only a code 1 reply carrying CartData changes anything.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

/**
 * Copies the cartCount of a successful CartData into cartCount and cartCountView;
 * ProductListCountHandler increments from this value.
 */
final class ProductListCountListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListCountListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int code, Object data) {
    if (code > 0) {
      if (code != 1) {
        return;
      }
      CartData cartData = null;
      if ((data instanceof CartData)) {
        cartData = (CartData)data;
      }
      // The reply's value replaces any increments counted before it, e.g. a shown 5 becomes the
      // reply's 3.
      if (cartData != null) {
        activity.cartCount = cartData.cartCount;
        activity.cartCountView.setText(new StringBuilder(String.valueOf(activity.cartCount)).toString());
      }
    }
  }
}
