/*
 * Does the same steps as ImageUploadCallback. The path goes into a what-1 message that the handler
 * processes at once on this thread, then photoIndex advances and the photo popup closes.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.os.Message;

import com.galnolor.mall.utils.PathCallback;

final class ImageUploadRetryCallback implements PathCallback {
    final SubmitApplyAfterSaleActivity activity;

    ImageUploadRetryCallback(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathReady(String path) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString(SubmitApplyAfterSaleActivity.pathKey, path);
        message.what = 1;
        message.setData(bundle);
        activity.handler.handleMessage(message);
        activity.photoIndex++;
        activity.photoPopup.dismiss();
    }
}
