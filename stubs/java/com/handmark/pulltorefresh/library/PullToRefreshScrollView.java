package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's scroll view, which no registry serves: the layout
 * file's child goes into a real ScrollView (see PullToRefreshBase).
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, new ScrollView(context));
	}
}
