/*
 * Applies a payment method picked from a list dialog: it stores the index, maps the option string
 * to the CheckoutFragment's beanInfo name and color, and refreshes that section.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;

final class PaymentTypeListener implements android.content.DialogInterface.OnClickListener {

    final CheckoutFragment fragment;
    private final ArrayList options;

    PaymentTypeListener(CheckoutFragment checkoutfragment, ArrayList arraylist)
    {
        fragment = checkoutfragment;
        options = arraylist;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The index is kept even when the option text is empty, so paymentMethodIndex can point at
        // a row that leaves beanInfo unchanged.
        fragment.paymentMethodIndex = i;
        String s = (String)options.get(i);
        if(!TextUtils.isEmpty(s))
        {
            if(s.equals("\u4EAB\u4EAB\u5E01"))
            {
                fragment.beanInfo.name = "\u4EAB\u4EAB\u5E01";
                fragment.beanInfo.color = 0xffac01;
            } else
            if(s.equals("\u652F\u4ED8\u5B9D"))
            {
                fragment.beanInfo.name = "\u652F\u4ED8\u5B9D";
                fragment.beanInfo.color = 0xffac02;
            } else
            if(s.equals("\u94F6\u8054\u652F\u4ED8"))
            {
                fragment.beanInfo.name = "\u94F6\u8054\u652F\u4ED8";
                fragment.beanInfo.color = 0xffac03;
            } else
            if(s.equals("\u5FAE\u4FE1\u652F\u4ED8"))
            {
                fragment.beanInfo.name = "\u5FAE\u4FE1\u652F\u4ED8";
                fragment.beanInfo.color = 0xffac04;
            }
            // A non-empty name that matches none of the four known options still triggers a
            // refresh, using the previous beanInfo values.
            fragment.refreshBeanSection();
        }
        dialoginterface.dismiss();
    }
}
