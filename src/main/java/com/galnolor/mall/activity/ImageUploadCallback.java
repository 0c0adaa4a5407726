/*
 * Receives a ready photo path and hands it to the activity's handler as a what-1 message holding
 * the path under pathKey. It then advances photoIndex and dismisses the photo popup.
 */
package com.galnolor.mall.activity;

import android.os.Bundle;
import android.os.Message;

import com.galnolor.mall.utils.PathCallback;

final class ImageUploadCallback implements PathCallback {
    final SubmitApplyAfterSaleActivity activity;

    ImageUploadCallback(SubmitApplyAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathReady(String path) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString(SubmitApplyAfterSaleActivity.pathKey, path);
        message.what = 1;
        message.setData(bundle);
        // Calls handleMessage directly, so the path is handled on this thread before photoIndex is
        // incremented.
        activity.handler.handleMessage(message);
        activity.photoIndex++;
        // The popup closes only after the handler has already added the photo.
        activity.photoPopup.dismiss();
    }
}
