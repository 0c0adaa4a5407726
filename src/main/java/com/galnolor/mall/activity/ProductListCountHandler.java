package com.galnolor.mall.activity;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.ProductGridAdapter;

/**
 * Adds one to cartCount for each message whose what equals ProductGridAdapter.MSG_ADDED_TO_CART
 * and shows it in cartCountView; other messages are dropped.
 */
final class ProductListCountHandler extends Handler {
  final ProductListActivity activity;

  ProductListCountHandler(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what != ProductGridAdapter.MSG_ADDED_TO_CART)
      return;
    activity.cartCount = activity.cartCount + 1;
    activity.cartCountView.setText(new StringBuilder(String.valueOf(activity.cartCount)).toString());
  }
}
