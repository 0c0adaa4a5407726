/*
 * One listener per order tab; a tap turns the fragment's pager to the stored index and records
 * that index as the fragment's current tab.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class OrderTabClickListener implements View.OnClickListener {

  final OrderListFragment fragment;
  private int tabIndex;

  public OrderTabClickListener(OrderListFragment orderListFragment, int index) {
    super();
    this.tabIndex = 0;
    this.fragment = orderListFragment;
    this.tabIndex = index;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.viewPager.setCurrentItem(this.tabIndex);
    this.fragment.tabIndex = this.tabIndex;
  }
}
