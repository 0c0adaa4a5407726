/*
 * Pairs one banner page's ImageView with the drawable resource loaded into it when the page is
 * shown.
 */
package com.galnolor.mall.activity;

import android.widget.ImageView;

final class BannerItem {

	public BannerItem(Navigation navigation, ImageView imageView, int res) {
		this.navigation = navigation;
		image = imageView;
		imageRes = res;
	}

	final Navigation navigation;

	ImageView image;
	int imageRes;

}
