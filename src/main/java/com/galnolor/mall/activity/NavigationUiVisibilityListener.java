/*
 * Keeps the navigation screen in immersive full-screen mode. Each time the system reports the
 * full-screen flag cleared, which means the bars have come back, it sets the hide-navigation,
 * full-screen, stable-layout and immersive-sticky flags on the decor view again.
 */
package com.galnolor.mall.activity;

import android.annotation.SuppressLint;
import android.view.View;

final class NavigationUiVisibilityListener implements
		View.OnSystemUiVisibilityChangeListener {

	final Navigation navigation;

	NavigationUiVisibilityListener(Navigation navigation, View view) {
		this.navigation = navigation;
		decorView = view;
	}

	/**
	 * The annotation turns off lint's API-level check for these flags.
	 */
	@SuppressLint("NewApi")
	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	private final View decorView;

}
