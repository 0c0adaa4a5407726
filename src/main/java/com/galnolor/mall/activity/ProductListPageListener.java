package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductList;

import java.util.List;

/**
 * Loads the goods list of a ProductList into products and lays it out with the flag true.
 */
final class ProductListPageListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListPageListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int paramInt, Object paramObject) {
    ProductListActivity.setLoading(activity, false);
    // Only result 1 with a ProductList changes products; loading has already ended for every
    // outcome.
    if (paramInt > 0) {
      if (paramInt != 1)
        return;
      ProductList productList = null;
      if ((paramObject instanceof ProductList)) {
        productList = (ProductList)paramObject;
      }
      if (productList != null) {
        List localList = productList.goods;
        activity.products = localList;
        ProductListActivity productListActivity = activity;
        List localList1 = activity.products;
        productListActivity.applyLayout(localList1, true);
      }
    }
  }
}
