/*
 * Turns image loader results into messages on the button's handler, so the container change
 * happens in that handler's handleMessage rather than inside the loader callback. A completed load
 * sends STATE_CHECKED and a failed load sends STATE_UNCHECKED; start and cancel are ignored.
 */
package com.galnolor.mall.widgets;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadingCallback implements ImageLoadingListener {

    final RadioButton button;

    ImageLoadingCallback(RadioButton button) {
        this.button = button;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Message.obtain takes a pooled Message. Only what is set, because the handler reads
        // nothing else.
        Message msg = Message.obtain();
        msg.what = RadioButton.STATE_UNCHECKED;
        button.handler.sendMessage(msg);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Message msg = Message.obtain();
        msg.what = RadioButton.STATE_CHECKED;
        button.handler.sendMessage(msg);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
