/*
 * Builds the category list, with one row per top-level category showing a title and a grid of its
 * subcategories, four to a line. It takes a list of maps with "name" and "catid", plus a KeyIndex
 * whose groups map each catid to its subcategory maps. For each row, getView clears the cell
 * container and adds one categorycell2 line per group of four through createRowHolder. It fills
 * each cell with a name, an image from "pic" and a click listener, then adds a last partial line
 * for any remainder. Layout values come from the owning CategoryFragment's inflater, density and
 * itemCount, and its itemParams field is reused as scratch for each new LayoutParams.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.model.KeyIndex;

import java.util.List;
import java.util.Map;

final class CategoryAdapter extends BaseAdapter {
	private List items;
	private KeyIndex categoryData;
	private final CategoryFragment owner;

	public CategoryAdapter(final CategoryFragment owner,
			final List data,
			final KeyIndex catData) {
		super();
		this.owner = owner;
		this.items = data;
		this.categoryData = catData;
	}

	@Override
	public int getCount() {
		// items must be non-null; its size is the number of top-level categories.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	private View inflateRow() {
		return owner.inflater.inflate(R.layout.categorycell2, null);
	}

	/**
	 * Finds the four cells of a newly inflated line through CategoryRowHolder's id arrays and
	 * hides them all. Cells left unfilled in a partial line stay INVISIBLE and keep their space,
	 * so their columns line up with full lines.
	 */
	private CategoryRowHolder createRowHolder(View container) {
		CategoryRowHolder holder = new CategoryRowHolder(this);
		for (int j = 0; j < 4; j++) {
			holder.layouts[j] = 
				((LinearLayout) container.findViewById(holder.nameIds[j]));
			holder.images[j] = ((ImageView) container.findViewById(holder.imageIds[j]));
			holder.labels[j] = ((TextView) container.findViewById(holder.textIds[j]));
			holder.layouts[j].setVisibility(View.INVISIBLE);
			if (j == 0) {
				owner.itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				holder.layouts[0].setLayoutParams(owner.itemParams);
			} else {
				owner.itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// left margin: a third of the screen width in dp minus 266dp, converted back to pixels
				int margin = (int) ((((int) (owner.itemCount / owner.density) - 236 - 30) * owner.density) / 3.0F);
				owner.itemParams.setMargins(margin, 0, 0, 0);
				holder.layouts[j].setLayoutParams(owner.itemParams);
			}
		}
		return holder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		// A new row gets a CategoryCellHolder stored as its tag; a recycled row reuses its tag.
		if (convertView == null) {
			holder = new CategoryCellHolder(this);
			convertView = owner.inflater.inflate(R.layout.categorycell, null);
			((CategoryCellHolder) holder).titleView = ((TextView) convertView.findViewById(R.id.category_title));
			((CategoryCellHolder) holder).titleView.getPaint().setFakeBoldText(true);
			((CategoryCellHolder) holder).cellContainer = ((LinearLayout) convertView.findViewById(R.id.category_cell_container));
			convertView.setTag(holder);
		} else {
			holder = (CategoryCellHolder) convertView.getTag();
		}
		((CategoryCellHolder) holder).cellContainer.removeAllViews();
		Map data = (Map) this.items.get(position);
		((CategoryCellHolder) holder).titleView.setText((CharSequence) data.get("name"));
		String key = (String) data.get("catid");
		// A category with no entry in groups shows only its title.
		List subList = (List) this.categoryData.groups.get(key);
		if (subList != null) {
			int itemCount = subList.size();
			// For example, 10 subcategories give 10 / 4 = 2 full lines, covering indexes 0 to 7.
			int fullRowCount = itemCount / 4;
			for (int i = 0; i < fullRowCount; i++) {
				View container = inflateRow();
				CategoryRowHolder holderRow = createRowHolder(container);
				((CategoryCellHolder) holder).cellContainer.addView(container);
				for (int j = 0; j < 4; j++) {
					Map item = (Map) subList.get(i*4 +j);
					holderRow.layouts[j].setVisibility(View.VISIBLE);
					holderRow.labels[j].setText((CharSequence) item.get("name"));
					ImageLoader.getInstance().displayImage((String) item.get("pic"), holderRow.images[j], MainApplication.createDisplayOptions());
					holderRow.layouts[j].setOnClickListener(new CategoryItemClickListener(this, item));
				}
				// Every full line after the first gets an 18 dp top gap, converted to pixels with
				// density; at density 2.0 that is 36 pixels.
				if (i != 0) {
					owner.itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					owner.itemParams.setMargins(0, (int) (18.0F * owner.density), 0, 0);
					container.setLayoutParams(owner.itemParams);
				}
			}
			// Continuing the example, the tail starts at index 8 and holds 10 % 4 = 2 items, so a
			// third line is added with only its first two cells visible.
			int tailIndex = fullRowCount * 4;
			int tailSize = subList.size() % 4;
			
			if (tailSize != 0) {
				View container = inflateRow();
				owner.itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The tail line gets the 18 dp gap only when full lines come before it. A category
				// with 1 to 3 subcategories has just this line and no gap.
				if (tailIndex > 0) {
					owner.itemParams.setMargins(0, (int) (18.0F * owner.density), 0, 0);
				}
				container.setLayoutParams(owner.itemParams);
				CategoryRowHolder holderRow = createRowHolder(container);
				((CategoryCellHolder) holder).cellContainer.addView(container);

				for (int k = 0; k < tailSize; k++)
				{
					Map item = (Map) subList.get(tailIndex + k);
					holderRow.layouts[k].setVisibility(View.VISIBLE);
					holderRow.labels[k].setText((CharSequence) item.get("name"));
					ImageLoader.getInstance().displayImage((String) item.get("pic"), holderRow.images[k], MainApplication.createDisplayOptions());
					holderRow.layouts[k].setOnClickListener(new CategoryTailClickListener(this, item));
				}
			}
		}
		return convertView;
	}
}
