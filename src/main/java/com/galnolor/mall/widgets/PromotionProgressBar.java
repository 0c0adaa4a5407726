/*
 * A ProgressBar that draws a text label over its bar. setText builds the label from a prefix and
 * the last value passed to setProgress, as a percentage of getMax, so setProgress should come
 * first. progressValue starts at 100, so an earlier setText computes 100%. With progress 30 and
 * max 100, the prefix is followed by "30%".
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PromotionProgressBar
  extends ProgressBar
{
  private Paint textPaint;
  private String text = "";
  private int progressValue = 100;

  public PromotionProgressBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initPaint();
  }

  public PromotionProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public PromotionProgressBar(Context context) {
    super(context);
    initPaint();
  }

  private void initPaint() {
    this.textPaint = new Paint();
    this.textPaint.setAntiAlias(true);
    this.textPaint.setColor(-16777216);
    this.textPaint.setTextSize(18.0F);
  }

  // Draws the label text over the progress bar
  protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Rect bounds = new Rect();
    this.textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);

    // Subtracting the text bounds' centre centres the label horizontally and puts its middle at
    // one fifth of the height.
    int left = getWidth() / 2 - bounds.centerX();
    int top = getHeight() / 5 - bounds.centerY();

    canvas.drawText(this.text, left, top, this.textPaint);
  }
  public void setProgress(int progress) {
    this.progressValue = progress;
    super.setProgress(progress);
  }

  public void setText(String key) {
    float current = this.progressValue * 1.0F;
    int percent = (int)(current / getMax() * 100.0F);

    this.text = (key + String.valueOf(percent) + "%");
  }
}
