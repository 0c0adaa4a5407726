/*
 * Caches the name, price, market price, origin, picture, add button and stock views of one
 * ProductGridAdapter2 cell, so getView looks them up only when a cell is inflated.
 */
package com.galnolor.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductGridHolder {
    TextView nameView;
    TextView priceView;
    TextView marketPriceView;
    TextView originView;
    ImageView picView;
    ImageView addButton;
    TextView stockView;

    final ProductGridAdapter2 outer;

    ProductGridHolder(ProductGridAdapter2 pga) {
        this.outer = pga;
    }
}
