/*
 * Handles a dialog button by dismissing the dialog, whatever index arrives; it keeps a
 * CheckoutFragment reference, but the click does not read it.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DismissConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    DismissConfirmListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
