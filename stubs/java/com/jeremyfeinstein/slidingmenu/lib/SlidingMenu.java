package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a FrameLayout that holds the
 * activity's content with the menu layout stacked on top of it. The menu is either shown (visible,
 * covering the content) or hidden (GONE); it opens and closes from code only, as with
 * TOUCHMODE_NONE, which every caller sets.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_NONE = 2;

	private View menu;

	public SlidingMenu(Context context) {
		super(context);
	}

	/**
	 * LEFT or RIGHT: the side the menu comes from. Here the menu covers the whole view, so the side
	 * changes nothing.
	 */
	public void setMode(int mode) {
	}

	/**
	 * No gesture opens the menu here, which is what TOUCHMODE_NONE asks for.
	 */
	public void setTouchModeAbove(int touchMode) {
	}

	/**
	 * Called after setContentView: moves what android.R.id.content holds into this view and puts
	 * this view there instead. Only SLIDING_CONTENT, which every caller passes, is supported.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			addView(child);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Inflates the menu into this view, hidden. Its containers are in the activity's view tree at
	 * once, so fragments can be committed into them before the menu shows.
	 */
	public void setMenu(int layout) {
		menu = LayoutInflater.from(getContext()).inflate(layout, this, false);
		menu.setVisibility(View.GONE);
		// Taps on the shown menu stop there instead of reaching the content beneath it.
		menu.setClickable(true);
		addView(menu);
	}

	public void showMenu() {
		menu.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(View.GONE);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}
}
