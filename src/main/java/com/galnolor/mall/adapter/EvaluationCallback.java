/*
 * Handles loading the share list started by loadEvaluations. On success with a GoodsBundle it
 * stores the items as evaluations, sorts them by pid and sends message 0 after 500 ms, so the
 * handler can decide whether this product is collected. On failure it sends message 1 after 500
 * ms, which shows the not-collected look.
 */
package com.galnolor.mall.adapter;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.GoodsBundle;

final class EvaluationCallback implements ResultCallback {

    final ProductDetailPagerAdapter owner;

    EvaluationCallback(final ProductDetailPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart2(){
    }

    @Override
    public final void onResult(int status, final Object result) {

        if (status == 1) {
            if (result instanceof GoodsBundle) {
                GoodsBundle response = (GoodsBundle) result;

                if (response != null) {
                    owner.evaluations = response.items;
                    // The sort must happen before message 0 is handled, because the handler
                    // searches the list by binary search.
                    ProductDetailPagerAdapter.sortByPid(owner.evaluations);

                    Message msg = owner.handler.obtainMessage();
                    msg.what = 0;
                    owner.handler.sendMessageDelayed(msg, 500L);
                }
            }
        } else if (status == 0) {

            Message msg = owner.handler.obtainMessage();
            msg.what = 1;
            owner.handler.sendMessageDelayed(msg, 500L);

        }
    }

}
