/*
 * Result callback that loads the product list from an OrderData reply's paidOrders on code 1,
 * storing them in products and laying them out with applyLayout(..., true); loading shows from
 * onStart2 until onResult.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderData;

final class ProductListSortListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListSortListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int code, Object data) {
    ProductListActivity.setLoading(activity, false);
    // Zero and negative codes only clear loading.
    if (code > 0) {
      if (code != 1)
        return;
      OrderData orderData = null;
      if ((data instanceof OrderData))
        orderData = (OrderData)data;
      if (orderData != null) {
        activity.products = orderData.paidOrders;
        activity.applyLayout(activity.products, true);
      }
    }
  }
}
