package com.galnolor.mall.ui;

import android.content.DialogInterface;

import com.galnolor.mall.constants.OrderKeys;

/**
 * On the positive button (-1), sends orderActions[2] for the fragment's order. Other buttons send
 * nothing.
 */
final class ReceiveDialogListener implements DialogInterface.OnClickListener {

  final OrderDetailFragment fragment;

  ReceiveDialogListener(OrderDetailFragment orderDetailFragment) {
    super();
    this.fragment = orderDetailFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == -1) {
      this.fragment.orderManager
              .processOrder(this.fragment.orderId, OrderKeys.orderActions[2],
                      new ReceiveCallback(this));
    }
  }
}
