/*
 * Caches the name, price, market price, origin, picture, add button and stock views of one
 * ProductGridAdapter row, with a reference to that adapter.
 */
package com.galnolor.mall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder {
    TextView nameView;
    TextView priceView;
    TextView marketPriceView;
    TextView originView;
    ImageView picView;
    ImageView addButton;
    TextView stockView;

    final ProductGridAdapter owner;

    OrderItemHolder(ProductGridAdapter owner) {
        this.owner = owner;
    }
}
