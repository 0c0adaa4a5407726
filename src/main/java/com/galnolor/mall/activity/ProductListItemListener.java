/*
 * Result callback that fills ProductListActivity from a HomeData reply: code 1 stores its goods in
 * products and lays them out with applyLayout(..., false), where the other list loaders in this
 * package pass true.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.HomeData;

final class ProductListItemListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListItemListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int code, Object data) {
    ProductListActivity.setLoading(activity, false);
    // Loading is cleared before any check, so every outcome, even an early return, hides it.
    if (code < 0) {
      return;
    }
    if (code != 1) {
      return;
    }
    if (!(data instanceof HomeData))
    {
      return;
    }
    HomeData homeData = (HomeData)data;
    if (homeData != null) {
      activity.products = homeData.goods;
      activity.applyLayout(activity.products, false);
    }
  }
}
