/*
 * Handles the positive button of the alert that ResultEventListener shows on result code 0: it
 * dismisses the dialog, then opens the CheckoutFragment's pay result page.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class AlertOkListener
    implements android.content.DialogInterface.OnClickListener
{
    final ResultEventListener owner;

    AlertOkListener(ResultEventListener resulteventlistener)
    {
        owner = resulteventlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        owner.fragment.openPayResultPage();
    }
}
