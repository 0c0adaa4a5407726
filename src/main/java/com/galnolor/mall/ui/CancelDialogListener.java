package com.galnolor.mall.ui;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

/**
 * On the positive button (-1), sends orderActions[1] for the fragment's order. The other buttons
 * do nothing.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

  final OrderDetailFragment fragment;

  CancelDialogListener(OrderDetailFragment orderDetailFragment) {
    super();
    this.fragment = orderDetailFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == -1) {
      this.fragment.orderManager
              .processOrder(this.fragment.orderId, OrderKeys.orderActions[1],
                      new CancelCallback(this));
    }
  }
}
