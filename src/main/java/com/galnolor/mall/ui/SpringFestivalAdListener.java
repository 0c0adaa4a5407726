/*
 * Opens SpringFestivalActivity for a theme ad of type 1 built in HomeFragment.addAdvertViews,
 * passing the ad map's "id" string under BundleKeyProductId.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.activity.SpringFestivalActivity;

import java.util.Map;

/**
 * 跳转到春节 广告的点击事件
 */
final class SpringFestivalAdListener implements View.OnClickListener {
	final HomeFragment home;
	private final Map item;

	SpringFestivalAdListener(HomeFragment home, Map maps) {
		this.home = home;
		this.item = maps;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(home.getActivity(), SpringFestivalActivity.class);
		intent.putExtra("BundleKeyProductId", (String) item.get("id"));
		home.startActivity(intent);
	}
}
