/*
 * Result callback that fills ProductListActivity from a ThemeDetail reply. Loading shows between
 * onStart2 and onResult. Code 1 stores productList in products and lays it out with
 * applyLayout(..., true), and code 0 shows the reply's errorDesc.
 */
package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ThemeDetail;

final class ProductListCartResultListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListCartResultListener(ProductListActivity productListActivity) {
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
      // Codes above 1 return here; code 0 falls through to the error branch below, and negative
      // codes reach it but fail its check.
      if (code != 1)
        return;
      ThemeDetail themeDetail = null;
      if (data != null) {
        themeDetail = null;
        if ((data instanceof ThemeDetail))
          themeDetail = (ThemeDetail)data;
      }
      if (themeDetail != null) {
        activity.products = themeDetail.productList;
        activity.applyLayout(activity.products, true);
      }
    }
    if ((code == 0) && (data != null) && ((data instanceof ThemeDetail))) {
      ThemeDetail errorDetail = (ThemeDetail)data;
      Toast toast = Toast.makeText(activity, errorDetail.errorDesc, Toast.LENGTH_SHORT);
      toast.show();
    }
  }
}
