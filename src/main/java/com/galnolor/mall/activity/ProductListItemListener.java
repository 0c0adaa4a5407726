package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.HomeData;

import java.util.List;

/**
 * Fills products with HomeData goods; unlike the other loaders, it passes false to applyLayout.
 */
final class ProductListItemListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListItemListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int paramInt, Object paramObject) {
    ProductListActivity.setLoading(activity, false);
    // Together with the next two checks, only result 1 with a HomeData payload goes further.
    if (paramInt < 0) {
      return;
    }
    if (paramInt != 1) {
      return;
    }
    if (!(paramObject instanceof HomeData))
    {
      return;
    }
    HomeData homeData = (HomeData)paramObject;
    if (homeData != null) {
      List localList = homeData.goods;
      activity.products = localList;
      ProductListActivity productListActivity = activity;
      List localList1 = activity.products;
      productListActivity.applyLayout(localList1, false);
    }
  }
}
