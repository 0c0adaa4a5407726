package com.galnolor.mall.adapter;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.popup.MessageToast;

final class AddToCartCallback implements ResultCallback {

    final AddToCartClickListener owner;

    AddToCartCallback(final AddToCartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart2(){
    }

    @Override
    public final void onResult(int status, final Object result) {

        // Status 1 calls handleMessage synchronously on the callback's thread rather than queuing,
        // with what set to MSG_ADDED_TO_CART. Status 0 with CartData shows errorDesc as a centered toast.
        // Other statuses are ignored.
        if (status > 0) {

            if (status == 1) {

                Message msg = new Message();
                msg.what = ProductGridAdapter.MSG_ADDED_TO_CART;
                owner.adapter.handler.handleMessage(msg);

            }
        } else if (status == 0) {

            if (result != null && result instanceof CartData) {

                CartData cartData = (CartData) result;
                new MessageToast(owner.adapter.context, cartData.errorDesc);
                MessageToast.centerToast();
                MessageToast.toast.show();

            }
        }
    }

};
