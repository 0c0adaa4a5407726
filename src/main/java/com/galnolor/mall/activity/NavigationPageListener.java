/*
 * Shows the guide view only while the last guide page is selected: with four pages that is index
 * 3, and any other index hides it.
 */
package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.widgets.IndexCallback;

final class NavigationPageListener implements IndexCallback {

	final Navigation navigation;

	NavigationPageListener(Navigation navigation) {
		this.navigation = navigation;
	}

	@Override
	public final void onIndexSelected(int index) {
		if (index == navigation.guidePager.getAdapter().getCount() - 1) {
			navigation.guideView.setVisibility(View.VISIBLE);
		} else {
			navigation.guideView.setVisibility(View.GONE);
		}
	}

}
