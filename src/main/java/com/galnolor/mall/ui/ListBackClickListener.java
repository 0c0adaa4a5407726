/*
 * Back button of the exchange list: forwards to the host activity's onBackPressed, skipping the
 * call when the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class ListBackClickListener implements View.OnClickListener {
    final ExchangeListFragment fragment;

    ListBackClickListener(final ExchangeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
