/*
 * Keeps the views of one four-cell subcategory line. The three id arrays are parallel: index j
 * gives the layout, label and image ids of column j. CategoryAdapter.createRowHolder looks these
 * up to fill the layouts, labels and images arrays of the same length.
 */
package com.galnolor.mall.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;

final class CategoryRowHolder {
	public int[] nameIds;
	public int[] textIds;
	public int[] imageIds;
	public LinearLayout[] layouts;
	public TextView[] labels;
	public ImageView[] images;
	final private CategoryAdapter owner;
	CategoryRowHolder(final CategoryAdapter owner)
	{
		this.owner = owner;
		this.nameIds = new int[] { R.id.item_name_one, R.id.item_name_two, R.id.item_name_three, R.id.item_name_four };
		this.textIds = new int[] { R.id.item_one, R.id.item_two, R.id.item_three, R.id.item_four };
		this.imageIds = new int[] { R.id.image_one, R.id.image_two, R.id.image_three, R.id.image_four };
		this.labels = new TextView[4];
		this.images = new ImageView[4];
		this.layouts = new LinearLayout[4];
	}
}
