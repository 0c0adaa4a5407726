/*
 * Keeps the product detail tab strip in step with the pager. When a page is selected, its tab
 * turns white, the other two turn #eeeeee, and only that page's action button stays visible.
 * Scroll progress and state callbacks do nothing.
 */
package com.galnolor.mall.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ProductTabPageChangeListener implements ViewPager.OnPageChangeListener {
  final ProductDetailActivity activity;

  ProductTabPageChangeListener(ProductDetailActivity productDetailActivity) {
    activity = productDetailActivity;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    // Positions beyond 2 fall out of the switch and leave the styling as it was.
    switch (position) {
    case 0:
      activity.tabOne.setBackgroundColor(Color.parseColor("#ffffff"));
      activity.tabTwo.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabThree.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.shareButton.setVisibility(View.VISIBLE);
      activity.cartButton.setVisibility(View.INVISIBLE);
      activity.buyButton.setVisibility(View.INVISIBLE);
      return;
    case 1:
      activity.tabOne.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabTwo.setBackgroundColor(Color.parseColor("#ffffff"));
      activity.tabThree.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.shareButton.setVisibility(View.INVISIBLE);
      activity.cartButton.setVisibility(View.VISIBLE);
      activity.buyButton.setVisibility(View.INVISIBLE);
      return;
    // Unlike ProductTabClickListener, this case leaves productPages untouched, so swiping to the
    // third page keeps its contents.
    case 2:
      activity.tabOne.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabTwo.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabThree.setBackgroundColor(Color.parseColor("#ffffff"));
      activity.shareButton.setVisibility(View.INVISIBLE);
      activity.cartButton.setVisibility(View.INVISIBLE);
      activity.buyButton.setVisibility(View.VISIBLE);
      return;
    }
  }
  
  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
