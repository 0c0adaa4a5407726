/*
 * Lowers the quantity of its cart row by one. When "num" is above 1, it builds a bundle with flag,
 * pos, id and num−1 and passes it straight to CartAdapter's handler. At 1, no message is sent and
 * the most recently bound row's increaseButton is disabled.
 */
package com.galnolor.mall.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.Map;

final class CartDecreaseListener implements View.OnClickListener  {
    private final int position;

    final CartAdapter outer;

    CartDecreaseListener(CartAdapter cartAdapter, int position) {
        this.outer = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View arg0) {
        if (outer.items.size() == 0) {
            return;
        }

        int num = Integer.valueOf(((Map)outer.items.get(position)).get("num").toString());
        // Example: num "3" sends num 2; num "1" sends nothing.
        if(num > 1){
            Message msg = outer.handler.obtainMessage();
            Bundle data = new Bundle();
            data.putInt("flag", CartAdapter.FLAG_INCREASE);
            data.putInt("pos",position);
            // "id" must be a String of digits, or Integer.valueOf throws.
            data.putInt("id", Integer.valueOf((String)(((Map)outer.items.get(position)).get("id"))));
            data.putInt("num", num - 1);
            msg.setData(data);
            outer.handler.handleMessage(msg);
        }
        else{
            outer.productHolder.increaseButton.setEnabled(false);
        }

    }
}
