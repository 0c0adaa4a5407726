/*
 * Receives the menu list for ShopFragment and swaps it into the fragment's items. Only a positive
 * result carrying a MenuData is used. The adapter is refreshed only if it is still set, since
 * onDestroyView clears it.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.MenuData;

final class CategoryCallback implements ResultCallback {
    final ShopFragment fragment;

    CategoryCallback(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int p, Object arg) {
        if ((p > 0) && (arg!=null)) {
            if (arg instanceof MenuData) {
                this.fragment.items = ((MenuData) arg).getMenuList();
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
