/*
 * Reads the size its parent allows, then measures itself and its children with an exact spec for
 * both dimensions. That spec is 60% of the width, so a 500 px width gives 300 × 300. The first
 * setMeasuredDimension exists only so getMeasuredWidth can be read back; the super.onMeasure call
 * sets the final size. An unspecified width spec yields 0 from getDefaultSize, so the layout
 * measures 0 × 0.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout
{
  public SquareLinearLayout(Context context)
  {
    super(context);
  }

  public SquareLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }

  // Measures as a square whose side is 60% of the available width
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = getDefaultSize(0, widthMeasureSpec);
    int height = getDefaultSize(0, heightMeasureSpec);
    setMeasuredDimension(width, height);

    double percent = 0.6D;

    int childWidthSize = getMeasuredWidth();

    childWidthSize = (int)(childWidthSize * percent);

    int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);

    super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);
  }
}
