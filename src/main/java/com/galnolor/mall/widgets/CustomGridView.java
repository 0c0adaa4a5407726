/*
 * Tracks whether the grid has been measured since its last layout: onMeasure raises the flag
 * before delegating to GridView and onLayout clears it before delegating, so getMeasureStatus is
 * true only while a measure has not yet been followed by a layout.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
	 private boolean measured = false;

	    public CustomGridView(Context context) {
	        super(context);
	    }

	    public CustomGridView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

	    public boolean getMeasureStatus() {
	        return measured;
	    }

	    @Override
	    protected void onLayout(boolean changed, int l, int t, int r, int b) {
	        measured = false;
	        super.onLayout(changed, l, t, r, b);
	    }

	    @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        measured = true;
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }
}
