package com.galnolor.mall.ui;

/**
 * 刷新监听器
 */
final class RefreshListener implements com.handmark.pulltorefresh.library.j {
	final HomeFragment home;

	RefreshListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void a() {
		// Every call reloads all sections and resets the completion flags.
		home.loadAll();
	}
}
