/*
 * When the banner settles on a page, loads that page's picture into its ImageView from the "pic"
 * entry of the matching item in HomeFragment.homeData. Nothing happens before homeData is set or
 * when the adapter has no view at that index.
 */
package com.galnolor.mall.ui;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.widgets.IndexCallback;

import java.util.Map;

/**
 * 界面主动滚动的回调
 */
final class BannerPageListener implements IndexCallback {
	final HomeFragment home;

	BannerPageListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onIndexSelected(int index) {
		ImageView target = (ImageView) home.bannerAdapter.getView(index);
		if (null == home.homeData || null == target) {
			return;
		}
		ImageLoader.getInstance().displayImage(
				((String)((Map) home.homeData.items.get(index)).get("pic")).toString(),
				target, 
				MainApplication.createDisplayOptions());
	}
}
