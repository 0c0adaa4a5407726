package com.galnolor.mall.activity;

import android.widget.Toast;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductDetail;

/**
 * Shows a loaded ProductDetail; result 1 is success, and result 0 with a ProductDetail carries
 * error text to show.
 */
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
  public final void onResult(int paramInt, Object paramObject) {
    // Loading ends on every outcome, before the result is checked.
    activity.setLoading(false);
    // Positive codes other than 1 and all negative codes do nothing.
    if (paramInt > 0) {
      if (paramInt == 1) {
        ProductDetail detail = null;
        if ((paramObject instanceof ProductDetail))
          detail = (ProductDetail)paramObject;
        if (detail != null)
          activity.showProduct(detail);
      }
    } else if ((paramInt == 0) && ((paramObject instanceof ProductDetail))) {
      ProductDetail detail1 = (ProductDetail)paramObject;
      Toast.makeText(activity, detail1.errorDesc, Toast.LENGTH_SHORT).show();
    }
  }
}
