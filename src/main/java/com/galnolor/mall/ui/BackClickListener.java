/*
 * Click handler that forwards to the host activity's back handling, and does nothing once the
 * fragment is no longer attached.
 */
package com.galnolor.mall.ui;

import android.support.v4.app.Fragment;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final Fragment fragment;

    BackClickListener(Fragment addressPickerFragment) {
        fragment = addressPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();
    }
}
