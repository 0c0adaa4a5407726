/*
 * Handles a tap on a grid cell's add button. When RequestManager's running flag is false it opens
 * login; otherwise it asks the adapter's CartRequest to add one unit of the item at the stored
 * position.
 */
package com.galnolor.mall.adapter;

import android.view.View;

import com.galnolor.mall.request.RequestManager;

import java.util.Map;

final class AddToCartClickListener implements View.OnClickListener {

    final ProductGridAdapter adapter;

    private final int position;

    AddToCartClickListener(final ProductGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {

        if (!RequestManager.getInstance().running) {

            adapter.openLogin();

        } else {

            // The item map at this position needs an "id" entry, or toString throws. The quantity
            // is the string "1", and the result goes to AddToCartCallback.
            adapter.cartManager.add(((Map) adapter.items.get(position)).get("id").toString(), "1", new AddToCartCallback(this));
        }

    }

}
