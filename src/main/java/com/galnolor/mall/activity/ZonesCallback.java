/*
 * Shows the zone list fragment's loading state around a request, then stores a FilterBuilder
 * result as zoneInfo and displays it; other data only stops loading.
 */
package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.FilterBuilder;

final class ZonesCallback implements ResultCallback{
	final ZonesListActivity activity;

	ZonesCallback(ZonesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart2(){
		activity.listFragment.setLoading(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, Object data) {
		// Returns early if the fragment is gone, so nothing else is touched.
		if (activity.listFragment == null) {
			return;
		}
		activity.listFragment.setLoading(false);
		if (data instanceof FilterBuilder) {
			activity.zoneInfo =(FilterBuilder)data;
			if(activity.zoneInfo!=null){
				activity.showZoneInfo();
			}
		}
	}
}
