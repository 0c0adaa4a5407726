package com.galnolor.mall.ui;

import android.view.View;

/**
 * Back button of the order list; OrderActivity decides where back leads.
 */
final class OrderListBackListener implements View.OnClickListener {
	final OrderListFragment fragment;

	OrderListBackListener(OrderListFragment orderListFragment) {
		fragment = orderListFragment;
	}

	@Override
	public final void onClick(View view) {
		// Skipped when the fragment is detached and has no activity.
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
