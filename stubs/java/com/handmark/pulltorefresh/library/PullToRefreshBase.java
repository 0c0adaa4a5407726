package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library, which no registry serves: a vertical container with a
 * "refreshing" header above a scrolling view, which receives the children given in the layout
 * file. With Mode.PULL_FROM_START set, pulling down while the scrolling view is at its top and
 * letting go past a distance starts a refresh: the header shows and the listener's onRefresh runs.
 * onRefreshComplete() ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public enum Mode {
		PULL_FROM_START
	}

	private final T refreshableView;
	private final TextView header;
	private final int touchSlop;
	private final int pullDistance;
	private Mode mode;
	private OnRefreshListener<T> listener;
	private boolean refreshing;
	private float downY;

	PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		this.refreshableView = refreshableView;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setText("正在刷新…");
		header.setGravity(Gravity.CENTER);
		header.setVisibility(View.GONE);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, pullDistance));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** The children from the layout file go into the scrolling view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/** Starts a refresh as a pull does. */
	public final void setRefreshing() {
		refreshing = true;
		header.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	/** Refresh complete. */
	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	/** A downward move from the top of the scrolling view is taken from the children as a pull. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mode != Mode.PULL_FROM_START || refreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && refreshableView.getScrollY() == 0
				&& event.getY() - downY > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode != Mode.PULL_FROM_START || refreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > pullDistance) {
			setRefreshing();
		}
		return true;
	}
}
