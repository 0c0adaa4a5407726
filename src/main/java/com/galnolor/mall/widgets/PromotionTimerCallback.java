/*
 * Runs the promotion countdown from messages on the list's handler. STATE_ONGOING posts the list's
 * notification, then schedules STATE_FINISHED with the same key after COUNTDOWN_MS. STATE_FINISHED
 * stores that key as true in preferences.
 */
package com.galnolor.mall.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Promotion倒计时回调
 */
final class PromotionTimerCallback implements Handler.Callback {

    final PromotionProductList productList;

    PromotionTimerCallback(PromotionProductList productList) {
        this.productList = productList;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == PromotionProductList.STATE_ONGOING) {
            // STATE_IDLE is used as the notification id and is increased after each use, so a
            // later notification gets a new id instead of replacing the earlier one.
            productList.notificationManager.notify(PromotionProductList.STATE_IDLE, productList.notification);
            PromotionProductList.STATE_IDLE += 1;
            Message oMsg = Message.obtain();
            oMsg.obj = msg.obj;
            oMsg.what = PromotionProductList.STATE_FINISHED;
            productList.countdownHandler.sendMessageDelayed(oMsg, PromotionProductList.COUNTDOWN_MS);
        } else if (msg.what == PromotionProductList.STATE_FINISHED) {
            productList.prefs.edit().putBoolean(msg.obj.toString(), true).commit();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
