/*
 * On a status-1 RawList reply, appends its items to the fragment's priceTiers and posts a maxItems
 * message to the fragment's handler; OrderListHandler answers that code by refreshing the
 * adapter's price-tier rows.
 */
package com.galnolor.mall.ui;

import android.os.Message;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.RawList;

final class ItemDataCallback implements ResultCallback {

	final CartFragment owner;

	ItemDataCallback(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int status, Object obj) {
		// 获取数据
		if (obj == null
				|| (!(obj instanceof RawList))) {
		} else {
			RawList rawList = (RawList) obj; // 拿到了集合
			if (status == 1) {
				// addAll appends, so a second reply adds to the earlier items instead of replacing
				// them.
				owner.priceTiers.addAll(rawList.items);
				Message message = owner.handler.obtainMessage();
				message.what = CartFragment.maxItems;
				owner.handler.sendMessage(message);
			}
		}

	}
}
