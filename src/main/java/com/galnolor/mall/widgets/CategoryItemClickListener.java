/*
 * Handles a tap on one category button. It calls the layout's refresh first, then records that
 * button's index as the layout's selectedIndex and passes the button its "picselect" value.
 */
package com.galnolor.mall.widgets;

import android.view.View;

import java.util.Map;

final class CategoryItemClickListener implements View.OnClickListener {

	final DoyourselfCategoryLinearLayout layout;
	private final DoyourselfCategoryItemButton button;
	private final Map params;

	CategoryItemClickListener(DoyourselfCategoryLinearLayout layout, DoyourselfCategoryItemButton btn, Map params) {
		super();
		this.layout = layout;
		this.button = btn;
		this.params = params;
	}

	@Override
	public void onClick(final View view) {
		this.layout.refresh();
		this.layout.selectedIndex = this.button.getIndex();
		// The params map must hold a non-null "picselect" entry, or toString throws a
		// NullPointerException.
		this.button.setSelectItemInfo(params.get("picselect").toString());
		if (null != this.layout.listener) {
			// the selection values are read but not handed to the listener
			this.button.getIndex();
			this.params.get("mcatid").toString();
			this.params.get("mtype").toString();
		}
	}
}
