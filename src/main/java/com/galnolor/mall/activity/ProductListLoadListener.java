package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderData;

import java.util.List;

/**
 * Loads the deliveredOrders of an OrderData into products and lays them out with the flag true.
 */
final class ProductListLoadListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListLoadListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int paramInt, Object paramObject) {
    // The loading indicator is cleared before any check, so every outcome ends it.
    ProductListActivity.setLoading(activity, false);
    if (paramInt > 0) {
      if (paramInt != 1)
        return;
      OrderData orderData = null;
      if ((paramObject instanceof OrderData)) {
        orderData = (OrderData)paramObject;
      }
      // Other codes or payloads leave products unchanged.
      if (orderData != null) {
        List localList = orderData.deliveredOrders;
        activity.products = localList;
        ProductListActivity productListActivity = activity;
        List localList1 = activity.products;
        productListActivity.applyLayout(localList1, true);
      }
    }
  }
}
