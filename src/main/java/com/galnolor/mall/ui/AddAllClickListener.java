/*
 * Adds every product of one menu to the cart when the row's add-all area is tapped. It sends one
 * add request per product, each with a quantity of one. Each reply goes to its own CartCallback,
 * which raises the fragment's cart badge once for each success.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.model.MenuData;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.RequestManager;

import java.util.List;
import java.util.Map;

final class AddAllClickListener implements View.OnClickListener {
    /**
     * Product maps of one menu, taken from the row's product list; each must hold an id under
     * MenuData.idKey.
     */
    private final List items;
    final ProductAdapter adapter;

    AddAllClickListener(ProductAdapter productAdapter, List list) {
        this.adapter = productAdapter;

        this.items = list;
    }

    @Override
    public final void onClick(View v) {
        // The size is read once before the loop, so a menu with three products sends three
        // separate add requests.
        int i = this.items.size();
        for (int j = 0; j < i; j++) {
            Map item = (Map) this.items.get(j);
            String pid = item.get(MenuData.idKey).toString();
            ShopFragment fragment = adapter.fragment;
            int count = 1;
            /** 查询是否登录 */
            boolean loggedIn = RequestManager.getInstance()
                    .running;
            // When logged out, the login screen is started once and the loop ends.
            if (!loggedIn) {
                fragment.startActivity(new Intent(fragment.getActivity(),
                        LoginActivity.class));
                return;
            } else {
                CartRequest ca = fragment.cartApi;
                CartCallback calCallback = new CartCallback(fragment);
                ca.add(pid, String.valueOf(count), calCallback);
            }
        }
    }
}
