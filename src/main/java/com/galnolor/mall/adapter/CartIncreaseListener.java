/*
 * Raises the quantity of its cart row by one. It re-enables the most recently bound row's
 * increaseButton, then passes a bundle with FLAG_INCREASE, pos, id and num+1 straight to
 * CartAdapter's handler. It does nothing while the cart is empty.
 */
package com.galnolor.mall.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.Map;

final class CartIncreaseListener implements View.OnClickListener {
    private final int position;

    final CartAdapter outer;

    CartIncreaseListener(CartAdapter cartAdapter, int position) {
        this.outer = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (outer.items.size() == 0) {
            return;
        }

        // "num" must parse as an int; for example, "2" leads to a bundle with num 3.
        int num = Integer.valueOf(((Map)outer.items.get(position)).get("num").toString());

        outer.productHolder.increaseButton.setEnabled(true);
        Message msg = outer.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("flag", CartAdapter.FLAG_INCREASE);
        data.putInt("pos", position);
        data.putInt("id", Integer.valueOf((String)(((Map)outer.items.get(position)).get("id"))));
        data.putInt("num", num + 1);
        msg.setData(data);
        outer.handler.handleMessage(msg);

    }
}
