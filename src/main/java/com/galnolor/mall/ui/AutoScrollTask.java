/*
 * Moves the home banner forward one page on each run, then reschedules itself through
 * scheduleAutoScroll, so it keeps looping while the banner has more than one page.
 */
package com.galnolor.mall.ui;

/**
 * 自动滚动的任务执行类
 */
final class AutoScrollTask implements Runnable {
	final HomeFragment home;

	AutoScrollTask(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void run() {
		int item = home.banner.getCurrentItem();
		if (home.bannerAdapter.getCount() > 0) {
			// When the next index wraps, for example item 2 of 3 giving 0, the jump back to the
			// first page is made without animation.
			if ((item + 1) % home.bannerAdapter.getCount() == 0) {
				home.banner.setCurrentItemNoSmooth((item + 1)
						% home.bannerAdapter.getCount());
			} else {
				home.banner.setCurrentItem((++item) % home.bannerAdapter.getCount());
			}
		}
		home.scheduleAutoScroll();
	}
}
