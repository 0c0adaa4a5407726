/*
 * Switches AddressManageFragment in or out of edit mode by calling toggleEditMode each time the
 * view is tapped.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final AddressManageFragment fragment;

    DismissClickListener(final AddressManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.toggleEditMode();
    }
}
