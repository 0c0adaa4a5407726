/*
 * Long-click handler that returns true for every long press. This consumes the press, so the
 * view's default long-press handling does not run.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ShowPostInfoLongClickListener implements View.OnLongClickListener {
	final ShowPostInfoActivity activity;
	
	ShowPostInfoLongClickListener(ShowPostInfoActivity sia) {
		activity = sia;
	}
	
	@Override
	public final boolean onLongClick(View arg0) {
		return true;
	}
}
