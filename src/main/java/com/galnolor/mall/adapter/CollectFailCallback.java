/*
 * Handles the result of removing the product from the collection. Success, or a failure with error
 * code 10011, sends message 1 to the detail adapter's handler, which switches the favorite views
 * back to not collected.
 */
package com.galnolor.mall.adapter;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.GoodsBundle;

final class CollectFailCallback implements ResultCallback {

    final CollectClickListener owner;

    CollectFailCallback(final CollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int status, final Object result) {

        if (status == 1) {

            Message msg = Message.obtain();
            msg.what = 1;
            owner.owner.handler.sendMessage(msg);

        } else if (status == 0 && result != null) {

            // The cast assumes that any non-null failure result is a GoodsBundle.
            GoodsBundle response = (GoodsBundle) result;

            // Code 10011 is handled like success. Other failure codes leave the collected state
            // and the views unchanged.
            if (response.errorCode == 10011) {

                Message msg = Message.obtain();
                msg.what = 1;
                owner.owner.handler.sendMessage(msg);

            }
        }

    }

}
