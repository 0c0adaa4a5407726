/*
 * Holds the title and subcategory container of one category row. CategoryAdapter keeps it as the
 * row view's tag so recycled rows skip the view lookups.
 */
package com.galnolor.mall.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CategoryCellHolder {
	public LinearLayout cellContainer;
	public TextView titleView;
	final private CategoryAdapter owner;
	CategoryCellHolder(final CategoryAdapter owner)
	{
		this.owner = owner;
	}
}
