/*
 * A loading indicator with an optional message line. show collapses the message view to zero
 * height when StringUtils.isEmpty reports the message empty, otherwise it gives the view its
 * display height, and then makes the whole view visible. hide collapses and clears the message and
 * sets the view GONE. Both methods work when the inflated layout lacks the message view, because
 * messageView stays null then.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.utils.StringUtils;

public class ProgressView
  extends LinearLayout
{
  private TextView messageView;

  public ProgressView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProgressView(Context context) {
    super(context);
  }

  public final void hide()
  {
    if (messageView != null) {
      ViewGroup.LayoutParams params = messageView.getLayoutParams();
      params.height = 0;
      messageView.setLayoutParams(params);
      messageView.setText(null);
    }
    requestLayout();
    setVisibility(View.GONE);
  }

  public final void show(String message) {
    if (messageView != null) {
      ViewGroup.LayoutParams params = messageView.getLayoutParams();
      if (StringUtils.isEmpty(message))
        params.height = 0;
      else {
        params.height = -2;
      }
      messageView.setLayoutParams(params);
      messageView.setText(message);
    }
    requestLayout();
    setVisibility(View.VISIBLE);
  }
  @Override
protected void onFinishInflate() {
    super.onFinishInflate();

    messageView = ((TextView)findViewById(R.id.progress_view_message));
  }
}
