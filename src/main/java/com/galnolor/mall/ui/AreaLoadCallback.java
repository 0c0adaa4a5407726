/*
 * Callback for the location confirmation started in HomeFragment.loadZone; result code 1 starts
 * the full reload through loadAll, and any other code is ignored.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;

/**
 * 加载区域回调处理
 */
final class AreaLoadCallback implements ResultCallback {
	final HomeFragment home;

	AreaLoadCallback(HomeFragment home) {
		this.home = home;
	}
	
	@Override
	public void onStart2() {}

	@Override
	public final void onResult(int what, Object obj) {
		if (what == 1) {
			home.loadAll();
		}
	}
}
