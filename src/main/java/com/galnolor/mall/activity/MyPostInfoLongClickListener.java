/*
 * Returning true consumes every long press, so the view's own long-press handling never runs.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class MyPostInfoLongClickListener implements View.OnLongClickListener {

	final MyPostInfoActivity activity;

	MyPostInfoLongClickListener(MyPostInfoActivity myPostInfoActivity) {
		activity = myPostInfoActivity;
	}

	@Override
	public final boolean onLongClick(View v) {
		return true;
	}

}
