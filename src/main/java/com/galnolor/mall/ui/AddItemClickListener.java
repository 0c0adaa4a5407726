package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.model.MenuData;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.RequestManager;

import java.util.Map;

/**
 * Adds a single product to the cart with quantity 1. A logged-out user is sent to the login
 * screen.
 */
final class AddItemClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    private final Map product;

    AddItemClickListener(ProductAdapter paramProductAdapter,
            Map paramMap) {
        this.adapter = paramProductAdapter;
        this.product = paramMap;
    }

    @Override
    public final void onClick(View paramView) {
    	String pidStr = product.get(MenuData.idKey).toString();
        ShopFragment localShopFragment = this.adapter.fragment;
        int i = 1;
        // Login state is read at click time, not when the row was bound.
        boolean loggedIn = RequestManager.getInstance()
                .running;
        if (!loggedIn) {
            localShopFragment.startActivity(new Intent(localShopFragment
                    .getActivity(), LoginActivity.class));
        } else {
            CartRequest ca = localShopFragment.cartApi;
            CartCallback calCallback = new CartCallback(localShopFragment);
            ca.add(pidStr, String.valueOf(i), calCallback);
        }
    }
}
