/*
 * Handles the reply to a cart add started from ProductGridAdapter2. A status of 1 makes the grid
 * adapter's handler process MSG_UPDATE. A status of 0 with a CartData payload shows its errorDesc
 * in a centred toast. Every other status is ignored, and onStart2 does nothing.
 */
package com.galnolor.mall.adapter;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.popup.MessageToast;

final class CartAddCallback implements ResultCallback {
    final CartAddClickListener outer;

    CartAddCallback(CartAddClickListener cacl) {
        this.outer = cacl;
    }

    @Override
    public final void onStart2() {

    }

    @Override
    public final void onResult(int status, Object obj) {
        boolean flag;
        if (status > 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            if (status == 1) {
                Message msg = new Message();
                msg.what = ProductGridAdapter2.MSG_UPDATE;
                // handleMessage is called directly rather than sent, so the update runs right away
                // in the calling thread.
                outer.outer.handler.handleMessage(msg);
            }
        } else {
            if (status == 0 && obj != null && obj instanceof CartData) {
                CartData data = (CartData) obj;
                new MessageToast(outer.outer.context, data.errorDesc);
                MessageToast.centerToast();
                MessageToast.toast.show();
            }
        }
    }
}
