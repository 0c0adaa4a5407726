package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ThemeDetail;

import java.util.List;

/**
 * Loads the productList of a ThemeDetail into products; code 0 with a ThemeDetail shows its error
 * text.
 */
final class ProductListCartResultListener implements ResultCallback {
  final ProductListActivity activity;

  ProductListCartResultListener(ProductListActivity paramProductListActivity) {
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
      ThemeDetail themeDetail = null;
      // On success, a null payload or one that is not a ThemeDetail leaves products as they were.
      if (paramObject != null) {
        themeDetail = null;
        if ((paramObject instanceof ThemeDetail))
          themeDetail = (ThemeDetail)paramObject;
      }
      if (themeDetail != null) {
        List localList = themeDetail.productList;
        activity.products = localList;
        ProductListActivity productListActivity = activity;
        List localList1 = activity.products;
        boolean bool = true;
        productListActivity.applyLayout(localList1, bool);
      }
    }
    // This is checked apart from the success branch; code 0 is the only failure that shows a
    // message.
    if ((paramInt == 0) && (paramObject != null) && ((paramObject instanceof ThemeDetail))) {
      ThemeDetail localThemeDetail1 = (ThemeDetail)paramObject;
      Toast toast = Toast.makeText(activity, localThemeDetail1.errorDesc, Toast.LENGTH_SHORT);
      toast.show();
    }
  }
}
