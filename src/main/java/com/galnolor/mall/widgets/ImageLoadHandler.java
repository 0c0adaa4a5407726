/*
 * Applies an image load result to the button's container. STATE_CHECKED sets the image view's
 * drawable as its background, and STATE_UNCHECKED sets the tab selector background. Either way the
 * container is made visible.
 */
package com.galnolor.mall.widgets;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galnolor.mall.R;

/**
 * 异步加载图片
 */
final class ImageLoadHandler extends Handler {

    final RadioButton button;

    ImageLoadHandler(RadioButton button) {
        this.button = button;
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        if (msg.what == RadioButton.STATE_CHECKED) {
            // Without a drawable, a checked message changes nothing, not even visibility.
            if (button.imageView.getDrawable() != null) {
                button.container.setVisibility(View.VISIBLE);
                button.container.setBackgroundDrawable(button.imageView.getDrawable());
            }
        } else if (msg.what == RadioButton.STATE_UNCHECKED) {
            button.container.setVisibility(View.VISIBLE);
            button.container.setBackgroundResource(R.drawable.tab_selector_background);
        }
    }
}
