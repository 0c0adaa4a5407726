/*
 * Reveals the hidden extra products of an after-sale order row when the toggle is clicked. It
 * hides the toggle and its label and shows the holder's rest group.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ToggleMoreListener implements View.OnClickListener {
    final ApplyAfterSaleAdapter adapter;
    private final ApplyAfterSaleViewHolder holder;

    ToggleMoreListener(ApplyAfterSaleAdapter adapter, ApplyAfterSaleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.toggleLayout.setVisibility(View.GONE);
        this.holder.moreContainer.setVisibility(View.GONE);
        this.holder.restGroup.setVisibility(View.VISIBLE);
    }
}
