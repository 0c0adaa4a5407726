/*
 * Receives the campaign request result for CampaignFragment. It shows the progress bar when the
 * request starts and hides it on any result. On success it stores the returned PayInfo as the
 * fragment's product and loads the image at the URI held in its orderNo field into the banner.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.PayInfo;

final class BannerCallback2 implements ResultCallback {
	final CampaignFragment owner;

	BannerCallback2(CampaignFragment agent) {
		owner = agent;
	}

	@Override
	public final void onStart2() {
		owner.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onResult(int type, Object data) {
		owner.progressBar.setVisibility(View.GONE);
		if (type > 0) {
			if (type == 1) {
				if (data instanceof PayInfo) {
					// Only type 1 with a PayInfo replaces the product; any other result just hides
					// the progress bar and keeps the previous product for handleClick.
					owner.product = ((PayInfo) data);
					ImageLoader.getInstance().displayImage(owner.product.orderNo, owner.bannerImage, MainApplication.createDisplayOptions());
				}
			}
		}
	}
}
