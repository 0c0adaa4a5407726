/*
 * Handles a dialog button by dismissing the dialog for any button index; the click leaves the
 * CheckoutFragment it holds unchanged.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DismissCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    DismissCancelListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
