/*
 * Handles the first click for a promotion key. It disables the action view, stores the key as true
 * in preferences, shows the on-timing icon and schedules a STATE_ONGOING message that carries the
 * key.
 */
package com.galnolor.mall.widgets;

import android.os.Message;
import android.view.View;

import com.galnolor.mall.R;

/**
 * Promotion点击监听
 */
final class PromotionClickListener implements View.OnClickListener {
   private final String promotionKey;

    final PromotionProductList productList;

    PromotionClickListener(PromotionProductList productList, String promotionKey) {
        this.productList = productList;
        this.promotionKey = promotionKey;
    }

    @Override
    public final void onClick(View v) {
        // 这个倒计时还没开始
        if (!productList.prefs.getBoolean(promotionKey, false)) {
            productList.actionView.setEnabled(false);
            productList.prefs.edit().putBoolean(promotionKey, true).commit();
            productList.actionView.setBackgroundResource(R.drawable.ic_action_ontiming);

            Message msg = Message.obtain();

            msg.what = PromotionProductList.STATE_ONGOING;
            msg.obj = promotionKey;
            // The delay is rest_time in milliseconds minus ten minutes (600000 ms). For rest_time
            // "900000" the message fires after 300000 ms, and a negative result is treated by
            // Handler as no delay.
            productList.countdownHandler.sendMessageDelayed(msg,
                    Long.parseLong((String) productList.currentProduct.get("rest_time")) - 10L * 60 * 1000);
        }

    }
}
