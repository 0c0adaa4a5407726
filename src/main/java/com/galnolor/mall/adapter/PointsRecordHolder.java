/*
 * Caches the three text views of one points record row, stored as the row view's tag by
 * PointsRecordAdapter.
 */
package com.galnolor.mall.adapter;

import android.widget.TextView;

final class PointsRecordHolder {
	
	TextView time;
	TextView description;
	TextView points;
	final PointsRecordAdapter adapter;

	PointsRecordHolder(PointsRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
