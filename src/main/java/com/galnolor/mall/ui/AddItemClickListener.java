/*
 * Adds a single product to the cart with a quantity of one when its add button is tapped. If the
 * request manager reports no running session, it opens the login screen instead. The reply goes to
 * a CartCallback bound to the owning fragment, which updates the cart badge.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.model.MenuData;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.RequestManager;

import java.util.Map;

final class AddItemClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    private final Map product;

    AddItemClickListener(ProductAdapter productAdapter,
            Map map) {
        this.adapter = productAdapter;
        this.product = map;
    }

    @Override
    public final void onClick(View v) {
    	String pidStr = product.get(MenuData.idKey).toString();
        ShopFragment shopFragment = this.adapter.fragment;
        // The quantity is sent as the string "1".
        int i = 1;
        boolean loggedIn = RequestManager.getInstance()
                .running;
        if (!loggedIn) {
            shopFragment.startActivity(new Intent(shopFragment
                    .getActivity(), LoginActivity.class));
        } else {
            CartRequest ca = shopFragment.cartApi;
            CartCallback calCallback = new CartCallback(shopFragment);
            ca.add(pidStr, String.valueOf(i), calCallback);
        }
    }
}
