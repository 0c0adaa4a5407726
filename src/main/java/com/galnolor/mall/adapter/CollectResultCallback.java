/*
 * Handles the result of adding the product to the collection. On success it marks the adapter
 * collected and stores the returned items as the evaluations list, sorted by pid. After 500 ms it
 * sends message 0, so DetailMessageHandler can find this product's entry and its id, and it shows
 * a success toast. On failure, error code 101 opens LoginActivity and any other code shows
 * errorDesc in a toast.
 */
package com.galnolor.mall.adapter;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.GoodsBundle;

final class CollectResultCallback implements ResultCallback {

    final CollectClickListener owner;

    CollectResultCallback(final CollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int status, final Object result) {

        // A negative status, or a result that is not a GoodsBundle (null included), is ignored.
        if (status >= 0 && result instanceof GoodsBundle) {
            GoodsBundle response = (GoodsBundle) result;

            if (status == 1) {

                owner.owner.collected = true;
                owner.owner.evaluations = response.items;

                // The sort must come before message 0, because the handler binary searches the
                // list by pid.
                ProductDetailPagerAdapter.sortByPid(owner.owner.evaluations);

                Message msg = owner.owner.handler.obtainMessage();
                msg.what = 0;// 增加collect_text的显示内容
                owner.owner.handler.sendMessageDelayed(msg, 500L);
                Toast.makeText(owner.owner.context, R.string.collect_succeed, Toast.LENGTH_SHORT).show();

            } else if (status == 0) {

                // Only code 101 opens login; every other code just shows the server's description.
                if (response.errorCode == 101) {
                    Intent intent = new Intent(owner.owner.context, LoginActivity.class);
                    owner.owner.context.startActivity(intent);
                } else {
                    Toast.makeText(owner.owner.context, response.errorDesc, Toast.LENGTH_SHORT).show();
                }

            }
        }

    }

}
