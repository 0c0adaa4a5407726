/*
 * Handler that routes messages to its HousePublishFragment: MSG_SHOW_IMAGES calls showImages, what
 * code 2 calls fillFormFromData, and other codes do nothing.
 */
package com.galnolor.mall.ui;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final HousePublishFragment owner;

    MessageHandler(HousePublishFragment housePublishFragment) {
        this.owner = housePublishFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == HousePublishFragment.MSG_SHOW_IMAGES) {
            this.owner.showImages();
        }
        if (msg.what == 2) {
            this.owner.fillFormFromData();
        }
    }
}
