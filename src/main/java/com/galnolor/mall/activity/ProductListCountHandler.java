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
  public final void handleMessage(Message msg) {
    if (msg.what != ProductGridAdapter.viewType)
      return;
    activity.pageIndex = activity.pageIndex + 1;
    activity.titleView.setText(new StringBuilder(String.valueOf(activity.pageIndex)).toString());
  }
}
