/*
 * Opens ProductDetailActivity for one flash-sale item, sending its "id" entry as the product id.
 */
package com.galnolor.mall.activity;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class PromotionItemClickListener implements View.OnClickListener {
	final PromotionActivity activity;
	private final Map params;
	private final int position;

	PromotionItemClickListener(PromotionActivity pa, Map map, int i) {
		activity = pa;
		params = map;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		intent.putExtra("BundleKeyProductId", (String) params.get("id"));
		// The position picks the extra flag. Position 0 adds promotionoverpagetodetailpage, and
		// position 1 adds promotionstartpagetodetailpage together with the item's promote_price.
		// Any other position sends the product id alone.
		if (position == 0) {
			intent.putExtra("promotionoverpagetodetailpage",
					"promotionoverpagetodetailpage");
		} else if (position == 1) {
			intent.putExtra("promotionstartpagetodetailpage",
					"promotionstartpagetodetailpage");
			intent.putExtra("promote_price",
					(String) params.get("promote_price"));
		}
		activity.startActivity(intent);
	}
}
