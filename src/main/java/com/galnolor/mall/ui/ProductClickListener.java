/*
 * Opens the detail screen for one product when its view is tapped, passing the product's id as a
 * string under the BundleKeyProductId extra. The id is read at tap time from the map captured when
 * the row was built.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.model.MenuData;

import java.util.Map;

final class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    private final Map product;

    ProductClickListener(ProductAdapter productAdapter, Map map) {
        this.adapter = productAdapter;
        this.product = map;
    }

    @Override
    public final void onClick(View v) {
        String str = this.product.get(MenuData.idKey).toString();
        Intent intent = new Intent(this.adapter.fragment.getActivity(),
                ProductDetailActivity.class);
        intent.putExtra("BundleKeyProductId", str);
        this.adapter.fragment.startActivity(intent);
    }
}
