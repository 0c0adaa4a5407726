/*
 * A LinearLayout wrapping one ImageView that it finds in onFinishInflate. Click listeners and tags
 * set on the wrapper are copied to that image once it exists, so a tap or tag lookup works on
 * either view. Before inflation they reach only the wrapper. setImageUrl only stores the url and
 * does not load it. setScaleImageView resizes the image to another view's width.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnolor.mall.R;

public class ScrollImageView extends LinearLayout
{
  private ImageView imageView;
  private String imageUrl;

  public ScrollImageView(Context context)
  {
    super(context);
  }

  public ScrollImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  @Override
protected void onFinishInflate() {
    super.onFinishInflate();

    this.imageView = ((ImageView)findViewById(R.id.scroll_item_image));
  }

  public void setImageUrl(String url) {
    if (url != null)
      this.imageUrl = url;
  }

  public void setOnClickListener(View.OnClickListener listener)
  {
    super.setOnClickListener(listener);
    if (this.imageView != null)
      this.imageView.setOnClickListener(listener);
  }

  // Scales the image to the width of the given view, keeping its aspect ratio
  public void setScaleImageView(View viewParent)
  {
    Rect containingRect = new Rect();

    viewParent.getDrawingRect(containingRect);

    // A parent 720 px wide with a 360 × 200 drawable gives ratio 2 and a 720 × 400 image. A
    // drawable must already be set, and the image's layout params must be
    // LinearLayout.LayoutParams or the cast fails.
    float left = containingRect.right - containingRect.left;

    float imgOldWidth = this.imageView.getDrawable().getIntrinsicWidth();
    float imgOldHeight = this.imageView.getDrawable().getIntrinsicHeight();

    float ratio = left / imgOldWidth;

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.imageView.getLayoutParams();

    layoutParams.width = ((int)(ratio * imgOldWidth));
    layoutParams.height = ((int)(ratio * imgOldHeight));

    this.imageView.setLayoutParams(layoutParams);
  }

  public void setScaleType(ImageView.ScaleType type) {
    if (this.imageView != null)
      this.imageView.setScaleType(type);
  }

  public void setTag(Object obj)
  {
    super.setTag(obj);
    if (this.imageView != null)
      this.imageView.setTag(obj);
  }
}
