/*
 * Reports a tapped search result to the host's onAddressChanged with the item's id, index and
 * name. The position indexes filteredItems directly, which matches the adapter's row order, and
 * without a host nothing happens.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galnolor.mall.model.IndexedItem;

final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final AddressSearchFragment owner;

	ResultItemClickListener(AddressSearchFragment agent) {
		owner = agent;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		IndexedItem item = (IndexedItem) owner.filteredItems.get(position);
		if (owner.host != null) {
			owner.host.onAddressChanged(item.id, item.index, item.name);
		}
	}
}
