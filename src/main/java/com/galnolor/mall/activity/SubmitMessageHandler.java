/*
 * Turns what-1 messages into photos by reading the path stored under pathKey and adding it to the
 * activity with addPhoto; ImageUploadCallback and ImageUploadRetryCallback build these messages.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class SubmitMessageHandler extends Handler {
    final SubmitApplyAfterSaleActivity activity;

    SubmitMessageHandler(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {

        } else if (msg.what == 1){
            Bundle bundle = msg.getData();
            String path = bundle.getString(SubmitApplyAfterSaleActivity.pathKey);
            SubmitApplyAfterSaleActivity.addPhoto(activity, path);
        }
    }
}
