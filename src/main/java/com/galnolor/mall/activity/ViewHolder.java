package com.galnolor.mall.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one after-sale row so that recycled rows skip findViewById.
 */
final class ViewHolder {
	TextView statusView;
	TextView orderNoView;
	TextView applyTimeView;
	TextView replyTimeView;
	TextView replyNameView;
	TextView replyContentView;
	LinearLayout actionLayout;
	LinearLayout productContainer;
	final AfterSaleListAdapter adapter;

	ViewHolder(AfterSaleListAdapter afterSaleListAdapter) {
		adapter = afterSaleListAdapter;
	}
}
