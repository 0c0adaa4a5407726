/*
 * Caches the name, icon, check mark, price and count views of one ItemAdapter row, so they are
 * looked up once per inflated view.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
    TextView nameView;
    ImageView iconView;
    View checkMark;
    TextView priceView;
    TextView countView;

    final ItemAdapter outer;

    ChildViewHolder(ItemAdapter itemAdapter) {
        this.outer = itemAdapter;
    }
}
