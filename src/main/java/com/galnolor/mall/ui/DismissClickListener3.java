/*
 * Closes the dialog on any button press and does nothing more; the stored CheckoutFragment
 * reference plays no part in the click.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DismissClickListener3 implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    DismissClickListener3(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
