/*
 * Receives refresh messages sent by ExchangeProductAdapter. arg1 carries the new point total,
 * which is stored in the fragment and in UserPrefs before the list is reloaded and countText is
 * updated. Messages with any other code are ignored.
 */
package com.galnolor.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.ExchangeProductAdapter;
import com.galnolor.mall.account.UserPrefs;

final class ListRefreshHandler extends Handler {
    final ExchangeListFragment fragment;

    ListRefreshHandler(final ExchangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg.what == ExchangeProductAdapter.refreshWhat) {
            this.fragment.count = msg.arg1;
            this.fragment.user.points = msg.arg1;
            UserPrefs.getInstance(fragment.getActivity()).saveUserInfo(this.fragment.user);
            this.fragment.loadData();
            this.fragment.countText.setText(this.fragment.count + "");
        }
    }
}
