package com.galnolor.mall.ui;

import com.galnolor.mall.constants.OrderKeys;
import com.galnolor.mall.content.callback.ResultCallback;

/**
 * After a successful list reload, acts on the last confirmed action. A delete closes the screen
 * and a cancel reloads the detail.
 */
final class OrderDetailRefreshCallback implements ResultCallback {

  final OrderDetailFragment fragment;

  OrderDetailRefreshCallback(OrderDetailFragment orderDetailFragment) {
    super();
    this.fragment = orderDetailFragment;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    if (state == 1) {
      // Set on every successful reload, even when no action is pending.
      OrderDetailFragment.sRefreshOnResume = true;
      if (OrderKeys.orderActions[1].equals(this.fragment.pendingAction)) {
        if (this.fragment.getActivity() != null) {
          this.fragment.getActivity().finish();
        }
      } else if (OrderKeys.orderActions[2].equals(this.fragment.pendingAction)) {
        this.fragment.loadOrder();
      }
    }
  }
}
