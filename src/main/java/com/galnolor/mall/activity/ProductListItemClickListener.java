package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens ProductDetailActivity for the tapped row and sends its "id" under BundleKeyProductId.
 */
final class ProductListItemClickListener implements AdapterView.OnItemClickListener {
  final ProductListActivity activity;

  ProductListItemClickListener(ProductListActivity paramProductListActivity) {
    activity = paramProductListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {
    // The position indexes products directly, so the list has to show products in the same order.
    Object localObject1 = activity.products.get(paramInt);
    // toString lets the id pass as a String whatever its stored type.
    Object localObject2 = ((Map)localObject1).get("id").toString();
    Intent localIntent1 = new Intent(activity, ProductDetailActivity.class);
    localIntent1.putExtra("BundleKeyProductId", (String)localObject2);
    ProductListActivity productListActivity = activity;
    // The request code is ProductListActivity.defaultPageSize; a result handler has to compare
    // against that value.
    int i = ProductListActivity.defaultPageSize;
    productListActivity.startActivityForResult(localIntent1, i);
  }
}
