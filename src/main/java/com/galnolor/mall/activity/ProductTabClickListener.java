/*
 * Click handler for one of the product detail screen's three tabs. It moves viewPager to the tab's
 * index and restyles the strip, showing only the button tied to that tab: shareButton for 0,
 * cartButton for 1, buyButton for 2. Choosing the third tab also empties productPages.
 */
package com.galnolor.mall.activity;

import android.graphics.Color;
import android.view.View;

final class ProductTabClickListener implements View.OnClickListener {
  final ProductDetailActivity activity;
  private int tabIndex;

  public ProductTabClickListener(ProductDetailActivity productDetailActivity, int index) {
    activity = productDetailActivity;
    tabIndex = index;
  }

  @Override
  public final void onClick(View v) {
    // When ProductTabPageChangeListener is registered on the pager, a page change here also runs
    // its matching case, so the two switch blocks must stay in step.
    activity.viewPager.setCurrentItem(tabIndex);
    switch (tabIndex) {
    case 0:
      // White marks the selected tab and #eeeeee the others. INVISIBLE keeps the button's space.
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
    case 2:
      activity.tabOne.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabTwo.setBackgroundColor(Color.parseColor("#eeeeee"));
      activity.tabThree.setBackgroundColor(Color.parseColor("#ffffff"));
      activity.shareButton.setVisibility(View.INVISIBLE);
      activity.cartButton.setVisibility(View.INVISIBLE);
      activity.buyButton.setVisibility(View.VISIBLE);
      // ProductTabPageChangeListener's case 2 does not clear productPages, so only this click path
      // empties it.
      activity.productPages.clear();
      return;
    // Indexes outside 0 to 2 still move the pager but change no styling.
    default:
      return;
    }
  }
}
