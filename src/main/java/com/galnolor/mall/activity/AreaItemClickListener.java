/*
 * Row click handler for the area list: it opens ProductDetailActivity with the row map's
 * product_id value under the BundleKeyProductId extra.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class AreaItemClickListener implements View.OnClickListener {
  final NewAreaListAdapter adapter;
  private final Map item;

  AreaItemClickListener(NewAreaListAdapter newAreaListAdapter, Map map) {
    adapter = newAreaListAdapter;
    item = map;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(adapter.activity, ProductDetailActivity.class);
    // The cast throws if product_id holds a non-String value; a missing key passes null.
    String productId = (String)item.get("product_id");
    intent.putExtra("BundleKeyProductId", productId);
    adapter.activity.startActivity(intent);
  }
}
