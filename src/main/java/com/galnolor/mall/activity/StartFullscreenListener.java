/*
 * Listens for system UI visibility changes on the view StartActivity supplies. When they arrive,
 * it writes the fixed flags back to that same view.
 */
package com.galnolor.mall.activity;

import android.view.View;

final class StartFullscreenListener implements
		View.OnSystemUiVisibilityChangeListener {
	final StartActivity activity;
	private final View view;

	StartFullscreenListener(StartActivity sa, View v) {
		activity = sa;
		view = v;
	}

	@Override
	public final void onSystemUiVisibilityChange(int x) {
		// Re-apply immersive fullscreen flags once the system bars reappear
		if ((0x4 & x) == 0) {
			view.setSystemUiVisibility(0x1706);
		}
	}
}
