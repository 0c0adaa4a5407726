/*
 * Handles the confirm button of the payment-result alert: it closes the alert and the pay screen,
 * then opens the result screen using the callback's activity as context.
 */
package com.galnolor.mall.wxapi;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.activity.PayResultActivity;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the activity that starts the result screen.
     */
    final PayResultCallback callback;

    ConfirmClickListener(PayResultCallback l) {
        this.callback = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PayActivity.instance.finish();
        Intent intent = new Intent(callback.activity, PayResultActivity.class);
        callback.activity.startActivity(intent);
    }
}
