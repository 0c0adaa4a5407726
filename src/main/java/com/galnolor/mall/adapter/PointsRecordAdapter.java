/*
 * Lists points history records, each a Map of strings with create_time, desc and points keys.
 * Records are appended with addRecords and removed with clearRecords. getView recycles rows
 * through PointsRecordHolder and colours the points value by its sign. Binding is skipped while a
 * CustomListView parent reports that it is measuring.
 */
package com.galnolor.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.widgets.CustomListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PointsRecordAdapter extends BaseAdapter {

	/**
	 * Raw list of Map entries; getView casts each one to Map and reads string values from it.
	 */
	private List records = new ArrayList();
	private LayoutInflater inflater;

	public PointsRecordAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	public final void clearRecords() {
		this.records.clear();
	}

	/**
	 * Appends rather than replaces, and a null list is ignored. The caller must notify observers.
	 */
	public final void addRecords(List list) {
		if (list != null)
			this.records.addAll(list);
	}

	@Override
	public final int getCount() {
		return this.records.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PointsRecordHolder holder;
		if (convertView == null) {
			holder = new PointsRecordHolder(this);
			convertView = this.inflater.inflate(
					R.layout.cell_points_record, null);
			holder.time = ((TextView) convertView
					.findViewById(R.id.points_date_textview));
			holder.description = ((TextView) convertView
					.findViewById(R.id.points_operation_textview));
			holder.points = ((TextView) convertView
					.findViewById(R.id.points_value_textview));
			convertView.setTag(holder);
		} else {
			holder = (PointsRecordHolder) convertView.getTag();
		}
		// skip binding while the list is only being measured
		if ((!(parent instanceof CustomListView))
				|| (!((CustomListView) parent).getMeasureStatus())) {
			// For any other parent type, the row is always bound. A row built while a
			// CustomListView is measuring keeps whatever text it had.
			holder.time.setText((CharSequence) ((Map) this.records
					.get(position)).get("create_time"));
			holder.description.setText((CharSequence) ((Map) this.records
					.get(position)).get("desc"));
			// The points value must be a decimal string. Zero or negative values are shown
			// unchanged in grey, and positive ones in orange with a plus sign, so "20" shows as
			// "+20" and "-5" stays "-5".
			if (Integer.valueOf(
					(String) ((Map) this.records.get(position))
							.get("points")).intValue() <= 0) {
				holder.points.setTextColor(Color.parseColor("#333333"));
				holder.points.setText((CharSequence) ((Map) this.records
						.get(position)).get("points"));
			} else {
				holder.points.setTextColor(Color.parseColor("#ff9900"));
				holder.points.setText("+"
						+ (String) ((Map) this.records.get(position))
								.get("points"));
			}
		}
		return convertView;
	}

}
