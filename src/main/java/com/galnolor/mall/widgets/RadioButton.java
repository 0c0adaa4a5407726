/*
 * A checkable row built from its own layout, not the platform radio button. onFinishInflate
 * inflates R.layout.radio_button into this view, hides its container, registers
 * PreDrawWidthListener on that container and creates an ImageView that loadImage and
 * setImageResource target but that is not added to the layout here. Checked state comes from
 * counting toggle calls, and getText returns the label only while checked. couponId is just a
 * value carried with the row.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;

public class RadioButton extends LinearLayout
{
  static int STATE_CHECKED = 1;
  static int STATE_UNCHECKED = -1;
  Handler handler;
  int selectedIndex;
  LinearLayout container;
  ImageView imageView;
  private ImageView checkIcon;
  private TextView labelView;
  private String couponId;
  private Context context;
  private int clickCount = 0;
  private int state = 0;

  private int[] checkIcons = { R.drawable.preference_unchecked, R.drawable.preference_checked };

  public RadioButton(Context context) {
    this(context, null);
  }

  public RadioButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
  }

  public RadioButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * clickCount % 2 flips state: the first call gives 1 and the checked icon, the second gives 0
   * and the unchecked one. Before any call state is 0, but the icon is whatever the layout shows.
   */
  public final void toggle() {
    this.clickCount += 1;
    this.state = (this.clickCount % 2);
    this.checkIcon.setImageResource(this.checkIcons[this.state]);
  }

  public final void loadImage(String url) {
    if (this.imageView != null) {
      // ImageLoadingCallback gets this view so it can react to the load result.
      ImageLoader.getInstance().displayImage(url, this.imageView, MainApplication.createDisplayOptions(), new ImageLoadingCallback(this));
    }
  }

  public String getCouponID()
  {
    return this.couponId != null ? this.couponId : null;
  }

  public String getText() {
    // Returns an empty string unless state is 1, so callers can read the label only for a checked
    // row.
    return this.state == 0 ? "" : this.labelView.getText().toString();
  }
  @Override
protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    this.handler = new ImageLoadHandler(this);

    layoutInflater.inflate(R.layout.radio_button, this, true);
    this.container = ((LinearLayout)findViewById(R.id.radio_button_container));
    this.container.setVisibility(View.GONE);
    this.imageView = new ImageView(this.context);
    this.checkIcon = ((ImageView)findViewById(R.id.radio_button_tick));
    this.labelView = ((TextView)findViewById(R.id.radio_button_label));
    ViewTreeObserver vto = this.container.getViewTreeObserver();

    vto.addOnPreDrawListener(new PreDrawWidthListener(this));
  }

  public void setCheckImageViewGone(Boolean hide) {
    if (hide == false)
      this.checkIcon.setVisibility(View.GONE);
  }

  public void setCouponID(String id)
  {
    this.couponId = id;
  }

  public void setImageResource(int res)
  {
    if (this.imageView != null)
      this.imageView.setImageResource(res);
  }

  public void setText(String text)
  {
    this.labelView.setText(text);
  }

  public void setTextColor(String color) {
    if (this.labelView != null)
      this.labelView.setTextColor(Color.parseColor(color));
  }
}
