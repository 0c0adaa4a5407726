/*
 * Horizontal row of four equal slots holding category buttons built from a list of maps. The list
 * constructor copies the maps and lays the row out at once; the attribute constructors lay out in
 * onFinishInflate, where the list is still empty, so that row gets four blank spacers. Each map
 * must hold mcatname and picdefault for the button and picselect for setSelectButton.
 */
package com.galnolor.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnolor.mall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoyourselfCategoryLinearLayout extends LinearLayout {
	private Context context;
	private int count;
	private List items;
	SelectionListener listener;
	int page;
	int selectedIndex;

	public DoyourselfCategoryLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		items = new ArrayList();
		selectedIndex = -1;
		this.context = context;
	}

	public DoyourselfCategoryLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		items = new ArrayList();
		selectedIndex = -1;
		this.context = context;
	}

	public DoyourselfCategoryLinearLayout(Context context, List list) {
		super(context);
		items = new ArrayList();
		selectedIndex = -1;
		this.context = context;
		if (list != null) {
			items.addAll(list);
			count = items.size();
		}
		layoutButtons();
	}

	private void addButtons(LayoutParams params) {

		for (int i = 0; i < count; i++) {
			DoyourselfCategoryItemButton itemButton = (DoyourselfCategoryItemButton) LayoutInflater
					.from(context).inflate(
							R.layout.doyourself_category_item_button, null);
			// Child i and map i share an index, which refresh and setSelectButton rely on when
			// they cast getChildAt.
			Map item = (Map) items.get(i);

			itemButton.setInfo(item.get("mcatname").toString(), item
					.get("picdefault").toString());
			itemButton.setLayoutParams(params);
			itemButton.setIndex(i);
			itemButton.setTag(item.get("mcatname").toString());
			itemButton
					.setOnClickListener(new CategoryItemClickListener(this,
							itemButton, item));
			addView(itemButton);
		}
	}

	// Fills the row up to four slots, padding with empty views
	private void layoutButtons() {
		// Zero width with weight 1 makes every slot take an equal share of the row.
		LayoutParams params = new LayoutParams(0, 
				LayoutParams.MATCH_PARENT, 1.0f);
		// More than four maps match neither branch, so no views are added; e.g. three maps give
		// three buttons and one spacer.
		if (count == 4) {
			addButtons(params);
		}
		if (count < 4) {
			addButtons(params);
			for (int i = count; i < 4; i++) {
				TextView p = new TextView(context);
				p.setLayoutParams(params);
				addView(p);
			}
		}
	}
	public final void refresh() {
		// Stops at count so the trailing spacer TextViews are never cast to buttons.
		for (int i=0; i<count; i++) {
			((DoyourselfCategoryItemButton) getChildAt(i)).refresh();
		}
	}

	public int getPage() {
		return page;
	}

	public int getSelelctIndex() {
		return selectedIndex;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		layoutButtons();
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	public void setSelectButton(int index) {
		((DoyourselfCategoryItemButton) getChildAt(index))
		.setSelectItemInfo(((Map) items.get(index)).get("picselect").toString());
	}
}
