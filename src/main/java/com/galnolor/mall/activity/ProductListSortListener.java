package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderData;

import java.util.List;

/**
 * Fills products with the paidOrders of an OrderData and lays them out with the flag true; other
 * results keep the current products.
 */
final class ProductListSortListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListSortListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int paramInt, Object paramObject) {
    ProductListActivity.setLoading(activity, false);
    if (paramInt > 0) {
      if (paramInt != 1)
        return;
      OrderData orderData = null;
      if ((paramObject instanceof OrderData))
        orderData = (OrderData)paramObject;
      if (orderData != null) {
        List localList = orderData.paidOrders;
        activity.products = localList;
        ProductListActivity productListActivity = activity;
        List localList1 = activity.products;
        productListActivity.applyLayout(localList1, true);
      }
    }
  }
}
