package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;

/**
 * Same as ProductListCountListener: result 1 with CartData resets pageIndex to cartCount and shows
 * it, and anything else is ignored.
 */
final class ProductListCountRefreshListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListCountRefreshListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int paramInt, Object paramObject) {
    if (paramInt > 0) {
      if (paramInt != 1)
        return;
      CartData cartData = null;
      if ((paramObject instanceof CartData))
        cartData = (CartData)paramObject;
      if (cartData != null) {
        activity.pageIndex = cartData.cartCount;
        ProductListActivity productListActivity = activity;
        String cartCount = new StringBuilder(String.valueOf(activity.pageIndex)).toString();
        productListActivity.titleView.setText(cartCount);
      }
    }
  }
}
