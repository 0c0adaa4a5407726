/*
 * List adapter over AddressSearchFragment.filteredItems that shows each item's name in an
 * item_address row. It keeps no data of its own, so counts and rows reflect the fragment's current
 * list.
 */
package com.galnolor.mall.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.model.IndexedItem;

final class ResultAdapter extends BaseAdapter {
	final AddressSearchFragment owner;

	ResultAdapter(AddressSearchFragment agent) {
		owner = agent;
	}

	/**
	 * Clears the shared list without notifying the list view; in setItems the search-box reset
	 * that follows runs filter, which does the refresh.
	 */
	public final void clearItems() {
		owner.filteredItems.clear();
	}

	@Override
	public final int getCount() {
		return owner.filteredItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return ((IndexedItem) owner.filteredItems.get(position)).name;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call instead of reusing convertView.
		View view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.item_address, null);
		((TextView) view.findViewById(R.id.address_name)).setText(((IndexedItem) owner.filteredItems.get(position)).name);
		return view;
	}
}
