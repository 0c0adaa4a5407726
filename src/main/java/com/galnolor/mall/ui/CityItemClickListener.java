/*
 * Reports the tapped city to the host activity. The activity is cast to SelectionListener and
 * cached on the fragment if no listener was set yet.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.model.IndexedItem;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityListFragment listFragment;
	CityItemClickListener(CityListFragment fragment) {
		listFragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the fragment's cities list, which is the same list setCities gives the
		// adapter, so rows and entries line up.
		IndexedItem indexedItem = (IndexedItem) listFragment.cities.get(position);				
		if (listFragment.pickListener == null && listFragment.getActivity() != null) {
			listFragment.pickListener = (SelectionListener)listFragment.getActivity();
		}
		
		listFragment.pickListener.onAddressChanged(indexedItem.id, indexedItem.index, indexedItem.name);
	}
}
