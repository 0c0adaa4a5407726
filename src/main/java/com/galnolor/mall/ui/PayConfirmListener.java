/*
 * Handles a dialog button: when the host activity is a PayActivity, it reports pay step 4096
 * through onPayStep. The dialog is dismissed in every case, including a detached fragment or
 * another host.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

import com.galnolor.mall.activity.PayActivity;

final class PayConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    PayConfirmListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(fragment.getActivity()!= null && (fragment.getActivity() instanceof PayActivity))
        {
            PayActivity payactivity = (PayActivity)fragment.getActivity();
            payactivity.onPayStep(4096);
        }
        dialoginterface.dismiss();
    }
}
