/*
 * Handles a view click by dismissing the AddressRequiredDialog passed to its constructor, and does
 * nothing else.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class DialogDismissClickListener
    implements android.view.View.OnClickListener
{
    final AddressRequiredDialog dialog;

    DialogDismissClickListener(AddressRequiredDialog addressrequireddialog)
    {
        dialog = addressrequireddialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
