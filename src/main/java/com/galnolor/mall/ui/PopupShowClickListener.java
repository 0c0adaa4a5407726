/*
 * Shows the fragment's popup over the clicked view's window with gravity 119 at offset (0, 0). It
 * does nothing if the popup has not been created.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class PopupShowClickListener
        implements View.OnClickListener
{
    final PhotoUploadFragment fragment;

    PopupShowClickListener(PhotoUploadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.fragment.popup != null)
            this.fragment.popup.showAtLocation(view, 119, 0, 0);
    }
}
