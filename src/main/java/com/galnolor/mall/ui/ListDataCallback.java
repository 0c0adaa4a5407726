/*
 * Handles the goods-list reply requested by ExchangeListFragment.loadData. On success it treats
 * the reply's total as the user's points, writes them into freshly read user info and saves it,
 * and passes them to the adapter. It updates countText only when logged in, then replaces the list
 * items. On failure, error code 40 shows a toast saying there are no exchange goods.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ItemList;

final class ListDataCallback implements ResultCallback {
    final ExchangeListFragment fragment;

    ListDataCallback(final ExchangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(final int result, final Object data) {
        if (data != null && data instanceof ItemList) {
            ItemList list = (ItemList) data;
            if (result == 1) {
                this.fragment.count = list.total;
                // fragment.user is replaced by a fresh read before the points are set, so the
                // saved record starts from the latest stored info.
                this.fragment.user = UserPrefs.getInstance(fragment.getActivity()).getUserInfo();
                this.fragment.user.points = fragment.count;
                UserPrefs.getInstance(fragment.getActivity()).saveUserInfo(fragment.user);
                this.fragment.adapter.setPoints(this.fragment.count);
                if (this.fragment.loggedIn) {
                    this.fragment.countText.setText(this.fragment.count + "");
                }

                this.fragment.updateList(list.items);
            } else if (result == 0) {
                if (list.errorCode == 40) {
                    Toast.makeText(fragment.getActivity(), "暂无兑换商品", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
