package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

/**
 * Same as ProductListCountListener: result 1 with CartData resets the activity's cartCount to the
 * reply's and shows it, and anything else is ignored.
 */
final class ProductListCountRefreshListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListCountRefreshListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int code, Object data) {
    if (code > 0) {
      if (code != 1)
        return;
      CartData cartData = null;
      if ((data instanceof CartData))
        cartData = (CartData)data;
      if (cartData != null) {
        activity.cartCount = cartData.cartCount;
        activity.cartCountView.setText(new StringBuilder(String.valueOf(activity.cartCount)).toString());
      }
    }
  }
}
