/*
 * Click listener that sends a tap to the hosting activity's back handling for an
 * ImageListFragment, and does nothing while the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    final ImageListFragment fragment;

    BackClickListener3(ImageListFragment imageListFragment) {
        this.fragment = imageListFragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
