/*
 * Handles the result of loading saved products. Code 1 with a GoodsBundle stores it in the
 * fragment and redraws the list. Code 0 shows the empty state and hides the edit button. Any other
 * code, or code 1 with another data type, leaves the screen as it is.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.GoodsBundle;

final class CollectLoadCallback implements ResultCallback {

    final CollectFragment fragment;

    CollectLoadCallback(CollectFragment collectFragment) {
        fragment = collectFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int code, Object data) {
        if (code > 0) {
            if (code == 1 && (data instanceof GoodsBundle)) {
                fragment.collectList = (GoodsBundle) data;
                if (fragment.collectList != null)
                    fragment.refreshCollects();
            }
        } else if (code == 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyImage.setVisibility(View.VISIBLE);
            fragment.editButton.setVisibility(View.GONE);
        }
    }
}
