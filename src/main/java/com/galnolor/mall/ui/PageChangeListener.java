/*
 * Keeps OrderListFragment's tab state in step with swipes. On each page selection it records the
 * position as tabIndex, gives the adapter the matching list, colors the selected tab #ff9900 and
 * the other two #000000, and shows only the selected tab's indicator. Scroll callbacks are
 * ignored.
 */
package com.galnolor.mall.ui;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

  final OrderListFragment fragment;

  PageChangeListener(OrderListFragment orderListFragment) {
    super();
    this.fragment = orderListFragment;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    // Before the first list arrives, the whole selection is ignored, including tabIndex, so it
    // keeps its starting value until data exists.
    if (this.fragment.orderData != null) {
      // Stored before the switch so a later setupPager reopens this same tab.
      this.fragment.tabIndex = position;
      switch (position) {
        case 0:
          this.fragment.pagerAdapter.setItems(this.fragment.orderData.orders);
          this.fragment.firstTab.setTextColor(Color.parseColor("#ff9900"));
          this.fragment.thirdTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.secondTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.firstIndicator.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not
          // shift.
          this.fragment.thirdIndicator.setVisibility(View.INVISIBLE);
          this.fragment.secondIndicator.setVisibility(View.INVISIBLE);
          break;
        case 1:
          this.fragment.pagerAdapter.setItems(this.fragment.orderData.pendingOrders);
          this.fragment.firstTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.thirdTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.secondTab.setTextColor(Color.parseColor("#ff9900"));
          this.fragment.firstIndicator.setVisibility(View.INVISIBLE);
          this.fragment.thirdIndicator.setVisibility(View.INVISIBLE);
          this.fragment.secondIndicator.setVisibility(View.VISIBLE);
          break;
        case 2:
          this.fragment.pagerAdapter.setItems(this.fragment.orderData.finishedOrders);
          this.fragment.firstTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.thirdTab.setTextColor(Color.parseColor("#ff9900"));
          this.fragment.secondTab.setTextColor(Color.parseColor("#000000"));
          this.fragment.firstIndicator.setVisibility(View.INVISIBLE);
          this.fragment.thirdIndicator.setVisibility(View.VISIBLE);
          this.fragment.secondIndicator.setVisibility(View.INVISIBLE);
          break;
        // Positions past 2 update tabIndex but change nothing on screen.
        default:
          break;
      }
    }
  }
}
