/*
 * Back button handler for the order detail screen; finishing the host activity closes the screen.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class OrderDetailBackListener implements View.OnClickListener {

  final OrderDetailFragment fragment;

  OrderDetailBackListener(OrderDetailFragment orderDetailFragment) {
    super();
    this.fragment = orderDetailFragment;
  }

  @Override
  public final void onClick(View v) {
    this.fragment.getActivity().finish();
  }
}
