/*
 * Closes the photo source popup of PhotoUploadFragment when cancel is tapped, leaving the photos
 * and the count unchanged.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PhotoUploadFragment fragment;

    CancelClickListener(final PhotoUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.popup.dismiss();
    }
}
