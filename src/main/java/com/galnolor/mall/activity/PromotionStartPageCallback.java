/*
 * Receives the reply to PromotionActivity's second flash-sale list request. A success shows
 * placeholderB and passes a FlashSaleList to onSecondListLoaded.
 */
package com.galnolor.mall.activity;

import android.view.View;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.FlashSaleList;

final class PromotionStartPageCallback implements ResultCallback {
	final PromotionActivity activity;

	PromotionStartPageCallback(PromotionActivity pa) {
		activity = pa;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int resultCode, Object object) {
		if (resultCode == 1) {
			activity.placeholderB.setVisibility(View.VISIBLE);
			if (object instanceof FlashSaleList) {
				FlashSaleList fList = (FlashSaleList) object;
				activity.onSecondListLoaded(fList);
			}
		}
		// A failure with error code 41 or 10 hides placeholderB, removes the second container's
		// views and clears its list. Any other code, or a result that is not a FlashSaleList,
		// leaves the section unchanged.
		if ((resultCode == 0) && (object instanceof FlashSaleList)) {
			FlashSaleList fList = (FlashSaleList) object;
			if ((fList.errorCode == 41) || (fList.errorCode == 10)) {
				activity.placeholderB.setVisibility(View.GONE);
				activity.secondContainer.removeAllViews();
				PromotionActivity.clearSecondList(activity);
			}
		}
	}
}
