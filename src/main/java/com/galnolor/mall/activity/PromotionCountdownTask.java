/*
 * Runs one tick of the promotion countdown. While countDown reports time left, it reposts the
 * activity's tickTask one second later and refreshes the items. Once the countdown ends, both
 * lists are reloaded and no further tick is posted.
 */
package com.galnolor.mall.activity;

final class PromotionCountdownTask implements Runnable {
	final PromotionActivity activity;

	PromotionCountdownTask(PromotionActivity pa) {
		activity = pa;
	}

	@Override
	public final void run() {
		if (PromotionActivity.countDown(activity)) {
			activity.handler.postDelayed(activity.tickTask, 1000L);
			PromotionActivity.refreshItems(activity);
		} else {
			activity.loadSecondList();
			activity.loadFirstList();
		}
	}
}
