/*
 * Result callback for the product detail load. It turns the loading state on at start and off on
 * every result. A ProductDetail reply with code 1 goes to showProduct, and code 0 shows the
 * reply's errorDesc as a short toast.
 */
package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductDetail;

final class ProductDetailLoadListener implements ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailLoadListener(ProductDetailActivity productDetailActivity) {
    activity = productDetailActivity;
  }

  @Override
  public final void onStart2() {
    activity.setLoading(true);
  }

  @Override
  public final void onResult(int code, Object data) {
    activity.setLoading(false);
    // Negative codes only clear the loading state.
    if (code > 0) {
      if (code == 1) {
        ProductDetail detail = null;
        if ((data instanceof ProductDetail))
          detail = (ProductDetail)data;
        if (detail != null)
          activity.showProduct(detail);
      }
    } else if ((code == 0) && ((data instanceof ProductDetail))) {
      ProductDetail detail1 = (ProductDetail)data;
      Toast.makeText(activity, detail1.errorDesc, Toast.LENGTH_SHORT).show();
    }
  }
}
