package com.galnolor.mall.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AddressPickerFragment fragment;

    BackClickListener(AddressPickerFragment addressPickerFragment) {
        fragment = addressPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Skipped when the fragment is detached and has no activity.
        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();
    }
}
