/*
 * Reply handler for the orderActions[1] request sent by CancelDialogListener; only state 1
 * triggers anything.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;

final class CancelCallback implements ResultCallback {

  final CancelDialogListener cancelDialogListener;

  CancelCallback(CancelDialogListener listener) {
    super();
    this.cancelDialogListener = listener;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    if (state == 1) {
      // Must be set before refreshOrder, since OrderDetailRefreshCallback reads it after the list
      // reload and closes the screen for this value.
      this.cancelDialogListener.fragment.pendingAction = OrderKeys.orderActions[1];
      this.cancelDialogListener.fragment.refreshOrder();
    }
  }
}
