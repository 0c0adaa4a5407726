package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.ProductGridAdapter;

/**
 * Adds one to pageIndex for each message whose what equals ProductGridAdapter.viewType and shows
 * it in titleView; other messages are dropped.
 */
final class ProductListCountHandler extends Handler {
  final ProductListActivity activity;

  ProductListCountHandler(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage) {
    int i = paramMessage.what;
    if (i != ProductGridAdapter.viewType)
      return;
    ProductListActivity productListActivity1 = activity;
    i = productListActivity1.pageIndex;
    int j = i + 1;
    activity.pageIndex = j;
    ProductListActivity productListActivity2 = activity;
    String str1 = new StringBuilder(String.valueOf(activity.pageIndex)).toString();
    productListActivity2.titleView.setText(str1);
  }
}
