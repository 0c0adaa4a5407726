/*
 * Result callback that loads the product list from a ProductList reply's goods on code 1, storing
 * them in products and laying them out with applyLayout(..., true); loading shows from onStart2
 * until onResult.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductList;

final class ProductListPageListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListPageListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onStart2() {
    ProductListActivity.setLoading(activity, true);
  }

  @Override
  public final void onResult(int code, Object data) {
    ProductListActivity.setLoading(activity, false);
    if (code > 0) {
      if (code != 1)
        return;
      ProductList productList = null;
      if ((data instanceof ProductList)) {
        productList = (ProductList)data;
      }
      // A reply of another type leaves products and the layout unchanged.
      if (productList != null) {
        activity.products = productList.goods;
        activity.applyLayout(activity.products, true);
      }
    }
  }
}
