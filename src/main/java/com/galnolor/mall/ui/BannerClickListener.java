/*
 * Forwards banner taps to CampaignFragment.handleClick, which chooses between login, a text
 * selection or a product page.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {
	final CampaignFragment owner;

	BannerClickListener(CampaignFragment agent) {
		owner = agent;
	}

	@Override
	public final void onClick(View view) {
		owner.handleClick();
	}
}
