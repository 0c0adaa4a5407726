/*
 * Opens ProductDetailActivity for the tapped list row, passing the row map's id value as
 * BundleKeyProductId and waiting for a result.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class ProductListItemClickListener implements AdapterView.OnItemClickListener {
  final ProductListActivity activity;

  ProductListItemClickListener(ProductListActivity productListActivity) {
    activity = productListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes products directly, so products must be the list the grid is showing; a map
    // without id throws on toString.
    Object item = activity.products.get(position);
    String productId = ((Map)item).get("id").toString();
    Intent intent = new Intent(activity, ProductDetailActivity.class);
    intent.putExtra("BundleKeyProductId", productId);
    // The request code is ProductListActivity.REQUEST_PRODUCT_DETAIL; a result handler has to compare
    // against that value.
    activity.startActivityForResult(intent, ProductListActivity.REQUEST_PRODUCT_DETAIL);
  }
}
