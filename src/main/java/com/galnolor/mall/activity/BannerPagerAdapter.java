/*
 * Pages a ViewPager through a list of banner items, using each item's own pre-built ImageView as
 * its page. instantiateItem sets the image and adds that view to the pager. It returns the view
 * itself as the page key, which isViewFromObject matches by identity and destroyItem later
 * removes.
 */
package com.galnolor.mall.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

final class BannerPagerAdapter extends PagerAdapter {

	final Navigation navigation;

	ArrayList<BannerItem> items;

	public BannerPagerAdapter(Navigation navigation,
			ArrayList<BannerItem> arrayList) {
		this.navigation = navigation;
		items = arrayList;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// A null list gives zero pages instead of failing.
		return items != null ? items.size() : 0;
	}

	/**
	 * 加载要显示的nth页
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// put banner elements into the container

		BannerItem entity = items.get(position);

		ImageView bannerView = entity.image;
		bannerView.setImageResource(entity.imageRes);// set image resource
		bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The ImageView must have no parent here, or addView throws; destroyItem removing it first
		// is what lets a page be shown again.
		container.addView(bannerView);
		return bannerView;
	}

	@Override
	public final boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
