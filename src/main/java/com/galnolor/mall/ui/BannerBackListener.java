/*
 * Click listener for the BannerFragment back button: it calls the activity's onBackPressed, and
 * skips the call when the fragment is not attached to an activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class BannerBackListener implements View.OnClickListener {
    final BannerFragment fragment;

    BannerBackListener(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
