/*
 * Handles a dialog button by dismissing the dialog, whatever button index is passed; the click
 * leaves the CheckoutFragment it holds untouched.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class CloseDialogListener implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    CloseDialogListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
