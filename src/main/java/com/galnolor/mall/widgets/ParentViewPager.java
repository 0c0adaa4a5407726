/*
 * A ViewPager that leaves horizontal drags on a nested ViewPager to that child instead of paging
 * itself.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ParentViewPager
  extends ViewPager
{
  public ParentViewPager(Context context)
  {
    super(context);
  }

  public ParentViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Lets nested ViewPagers handle their own horizontal scrolling
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
  {
    // Without the v != this test, the pager would report itself as scrollable and never claim the
    // drag.
    return ((v != this) && ((v instanceof ViewPager))) || (super.canScroll(v, checkV, dx, x, y));
  }
}
