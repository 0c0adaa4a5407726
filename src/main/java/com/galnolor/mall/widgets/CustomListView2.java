package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class CustomListView2 extends CustomListView {

    public CustomListView2(Context context) {
        super(context);
    }

    public CustomListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only the height is replaced; the width spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take the full height of its items, e.g. inside a scroll view
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the 30 size bits a MeasureSpec keeps beside its 2 mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
