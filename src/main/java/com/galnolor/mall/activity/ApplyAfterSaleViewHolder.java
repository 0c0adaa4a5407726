package com.galnolor.mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one order row of the apply-after-sale list. firstGroup holds the
 * products shown at once, restGroup the others, revealed through toggleLayout.
 */
final class ApplyAfterSaleViewHolder {
	TextView createTimeView;
	TextView orderIdView;
	TextView totalView;
	TextView countView;
	TextView moreView;
	LinearLayout toggleLayout;
	LinearLayout firstGroup;
	LinearLayout restGroup;
	View moreContainer;
	final ApplyAfterSaleAdapter adapter;

	ApplyAfterSaleViewHolder(ApplyAfterSaleAdapter applyAfterSaleAdapter) {
		adapter = applyAfterSaleAdapter;
	}
}
