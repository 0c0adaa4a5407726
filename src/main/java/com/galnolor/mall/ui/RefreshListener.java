/*
 * Connects the pull-to-refresh gesture to HomeFragment.loadAll; the spinner is closed later in
 * onResult once the tracked loads finish.
 */
package com.galnolor.mall.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听器
 */
final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final HomeFragment home;

	RefreshListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		home.loadAll();
	}
}
