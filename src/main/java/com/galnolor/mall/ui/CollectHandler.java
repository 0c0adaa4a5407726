/*
 * Turns a remove message from ProductListAdapter into a server removal request. arg1 carries the
 * numeric id, sent as text (42 becomes "42"), and arg2 the row position that RemoveCallback later
 * removes.
 */
package com.galnolor.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.ProductListAdapter;

final class CollectHandler extends Handler {
    final CollectFragment fragment;

    CollectHandler(CollectFragment collectFragment) {
        fragment = collectFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == ProductListAdapter.itemClickWhat) { //移除收藏项
            String s = String.valueOf(message.arg1);
            int i = message.arg2;
            fragment.dataLoader.removeShare(s, new RemoveCallback(this, i));
        }
    }
}
