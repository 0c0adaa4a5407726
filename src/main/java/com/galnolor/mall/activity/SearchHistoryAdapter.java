/*
 * Adapter that shows SearchActivity.results as rows of activity_search_result_cell. It reads the
 * activity's list directly, so whoever changes that list must call notifyDataSetChanged, as the
 * search callbacks do.
 */
package com.galnolor.mall.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnolor.mall.R;

final class SearchHistoryAdapter extends BaseAdapter {
	final SearchActivity activity;

	private SearchHistoryAdapter(SearchActivity ca) {
		activity = ca;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	SearchHistoryAdapter(SearchActivity ca, byte b) {
		this(ca);
	}

	@Override
	public final int getCount() {
		return activity.results.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.results.get(position);
	}

	@Override
	public final long getItemId(int id) {
		// The row position also serves as the item id.
		return id;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		// A fresh row is inflated on every call rather than reusing the view passed in.
		View convertView = LayoutInflater.from(activity).inflate(
				R.layout.activity_search_result_cell, null);
		TextView indexView = (TextView) convertView
				.findViewById(R.id.searchResultText);
		indexView.setText((CharSequence) activity.results.get(index));
		return convertView;
	}
}
