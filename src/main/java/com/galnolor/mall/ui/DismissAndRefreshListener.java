/*
 * Handles a dialog button by dismissing the dialog and then opening the CheckoutFragment's pay
 * result page, the same two steps AlertOkListener takes.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class DismissAndRefreshListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    DismissAndRefreshListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        fragment.openPayResultPage();
    }
}
