/*
 * Receives the order list reply for OrderListFragment: state 1 with OrderList data stores it in
 * orderData and rebuilds the pager, and state 0 shows error pages. Any other state or data type
 * changes nothing.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.OrderList;

final class OrderListLoadCallback implements ResultCallback {

  final OrderListFragment fragment;

  OrderListLoadCallback(OrderListFragment orderListFragment) {
    super();
    this.fragment = orderListFragment;
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int state, Object data) {
    if (state > 0) {
      if (state == 1 && (data instanceof OrderList)) {
        this.fragment.orderData = (OrderList) data;
        if (this.fragment.orderData != null) {
          this.fragment.setupPager();
        }
      }
    } else if (state == 0) {
      this.fragment.showErrorPages();
    }
  }
}
