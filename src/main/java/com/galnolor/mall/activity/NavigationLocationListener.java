/*
 * Opens the location screen and finishes the navigation screen, so pressing Back on the location
 * screen does not return to it.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

final class NavigationLocationListener implements View.OnClickListener {

	final Navigation navigation;

	NavigationLocationListener(Navigation navigation) {
		this.navigation = navigation;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(navigation, LocationActivity.class);
		navigation.startActivity(intent);
		navigation.finish();
	}

}
