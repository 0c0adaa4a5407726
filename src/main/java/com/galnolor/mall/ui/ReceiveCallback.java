/*
 * Reply handler for the orderActions[2] request sent by ReceiveDialogListener: on state 1 it
 * records that action in pendingAction and reloads the order list, after which
 * OrderDetailRefreshCallback reloads this order's detail.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;

final class ReceiveCallback implements ResultCallback {

  final ReceiveDialogListener receiveDialogListener;

  ReceiveCallback(ReceiveDialogListener listener) {
    super();
    this.receiveDialogListener = listener;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    if (state == 1) {
      this.receiveDialogListener.fragment.pendingAction = OrderKeys.orderActions[2];
      this.receiveDialogListener.fragment.refreshOrder();
    }
  }
}
