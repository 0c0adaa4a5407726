/*
 * Reply handler for the orderActions[0] request sent by ReturnDialogListener. On state 1 it calls
 * onDetailLoaded with REQUEST_ORDER_DETAIL on the host activity, and the cast requires the
 * fragment to be attached to an OrderDetailActivity. Unlike the other two actions, it sets no
 * pendingAction and triggers no list reload.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.activity.OrderActivity;
import com.galnolor.mall.activity.OrderDetailActivity;
import com.galnolor.mall.content.callback.ResultCallback;

final class ReturnCallback implements ResultCallback {

  final ReturnDialogListener returnDialogListener;

  ReturnCallback(ReturnDialogListener listener) {
    super();
    this.returnDialogListener = listener;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    if (state == 1) {
      ((OrderDetailActivity) this.returnDialogListener.fragment.getActivity())
              .onDetailLoaded(OrderActivity.REQUEST_ORDER_DETAIL);
    }
  }
}
