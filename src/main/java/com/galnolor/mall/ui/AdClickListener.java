/*
 * Handles a tap on one home banner ad. It logs an analytics event through TCAgent naming the ad's
 * position, then reads the tapped view's tag to pick which of the five stored ids to pass to
 * HomeFragment.openAction. The tag decides both the target kind (0 to 4) and the id that goes with
 * it.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

/**
 * 主页广告的点击事件
 */
final class AdClickListener implements View.OnClickListener {
	final HomeFragment home;
	private final int position;
	private final String catId;
	private final String productId;
	private final String activityId;
	private final String specialAreaId;
	private final String forumTypeId;

	AdClickListener(HomeFragment home, int position, String catId, String productId, String activityId,
			String specialAreaId, String forumTypeId) {
		this.home = home;
		this.position = position;
		this.catId = catId;
		this.productId = productId;
		this.activityId = activityId;
		this.specialAreaId = specialAreaId;
		this.forumTypeId = forumTypeId;
	}

	@Override
	public void onClick(View v) {
		if (home.getActivity() != null) {
			// 点击广告时的事件统计
			TCAgent.onEvent(home.getActivity(), "首页广告", "第" + position + "条广告");
			// The tag is the item's "flag" value set in HomeFragment.onResult; matching is
			// case-sensitive, so a tag outside the five known values opens nothing.
			String flag = v.getTag().toString();
			if (flag.equals("catId")) {
				home.openAction(0, catId);
			} else if (flag.equals("productId")) {
				home.openAction(1, productId);
			} else if (flag.equals("activityid")) {
				home.openAction(2, activityId);
			} else if (flag.equals("specialareaId")) {
				home.openAction(3, specialAreaId);
			} else if (flag.equals("forumtypeId")) {
				home.openAction(4, forumTypeId);
			}
		}
	}
}
