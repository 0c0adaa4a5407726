/*
 * Result callback that overwrites the product detail screen's cartCount with the count from the
 * reply, rather than adding to it as AddToCartCallback does.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

/**
 * Same handling as ProductDetailCountListener: result 1 with CartData sets the activity's cartCount
 * to the reply's and shows it.
 */
final class ProductDetailCountRefreshListener implements ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailCountRefreshListener(ProductDetailActivity productDetailActivity) {
    activity = productDetailActivity;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int code, Object data) {
    if (code > 0) {
      // Any code but 1 returns here, and code 0 or a negative code shows no message either.
      if (code != 1) {
        return;
      }
      CartData cartData = null;
      if ((data instanceof CartData)) {
        cartData = (CartData)data;
      }
      // A null or non-CartData payload leaves cartCount and its label as they were.
      if (cartData != null) {
        activity.cartCount = cartData.cartCount;
        activity.cartCountView.setText(new StringBuilder(String.valueOf(activity.cartCount)).toString());
      }
    }
  }
}
