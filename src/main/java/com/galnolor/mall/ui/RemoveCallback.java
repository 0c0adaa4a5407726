/*
 * Handles the reply to removing a saved product. Code 1 deletes the row at the stored position and
 * redraws; because position is an int, List.remove removes by index, not by value. Code 0 hides
 * the list and shows the empty image.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;

final class RemoveCallback implements ResultCallback {
    final CollectHandler parent;
    private final int position;

    RemoveCallback(CollectHandler collectHandler, int i) {
        parent = collectHandler;
        position = i;
    }

    @Override
    public final void onStart2() {

    }

    @Override
    public final void onResult(int code, Object data) {
        if (code > 0) {
            if (code == 1) {
                parent.fragment.collectList.items.remove(position);
                parent.fragment.refreshCollects();
            }
        } else if (code == 0) {
            parent.fragment.listView.setVisibility(View.GONE);
            parent.fragment.emptyImage.setVisibility(View.VISIBLE);
        }
    }
}
