/*
 * Handles a dialog button by calling the CheckoutFragment's launchPaymentPage and only then
 * dismissing the dialog; it ignores the button index.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class ClearAndDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    ClearAndDismissListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        fragment.launchPaymentPage();
        dialoginterface.dismiss();
    }
}
