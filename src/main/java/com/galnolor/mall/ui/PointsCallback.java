/*
 * Receives the points-log result started in ProfileFragment.onResume. On success (what 1) with an
 * OrderDetail2, its orderId value is shown after the points label and stored in the account's
 * points field. The account is then saved to UserPrefs on every successful result, whatever its
 * type, so the next onResume shows the cached value at once.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderDetail2;

final class PointsCallback implements ResultCallback {
    private final UserAccount account;
    final ProfileFragment outer;

    PointsCallback(ProfileFragment profileFragment, UserAccount account) {
        outer = profileFragment;
        this.account = account;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onResult(int what, Object targeObj) {
        if (what == 1) {
            if (targeObj instanceof OrderDetail2) {
                OrderDetail2 orderDetail = (OrderDetail2)targeObj;
                outer.pointsText.setText("当前可用积分：" + orderDetail.orderId);
                account.points = orderDetail.orderId;
            }
            UserPrefs.getInstance(outer.getActivity()).saveUserInfo(account);
        }
    }
}
