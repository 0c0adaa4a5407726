/*
 * Back button of the exchange detail screen: forwards to the host activity's onBackPressed, and
 * does nothing when the fragment is no longer attached to an activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener {
    final ExchangeDetailFragment fragment;

    DetailBackClickListener(final ExchangeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
