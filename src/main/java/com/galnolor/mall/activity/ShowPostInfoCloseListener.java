/*
 * Click handler that closes ShowPostInfoActivity with finish() and does nothing else.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class ShowPostInfoCloseListener implements View.OnClickListener {
	
	final ShowPostInfoActivity activity;
	
	ShowPostInfoCloseListener(ShowPostInfoActivity sia) {
		activity = sia;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
