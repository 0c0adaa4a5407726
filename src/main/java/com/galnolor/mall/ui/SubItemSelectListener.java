/*
 * Applies a delivery time slot picked from the CheckoutFragment's deliveryTimeSlots, which
 * ItemSelectListener fills from the chosen delivery type. It stores the index, refreshes the price
 * summary and shows the slot's code.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.galnolor.mall.model.LinkInfo;

final class SubItemSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    SubItemSelectListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        fragment.deliveryTimeIndex = i;
        LinkInfo linkinfo = (LinkInfo)fragment.deliveryTimeSlots.get(i);
        // The price refresh happens even when the slot's code is empty.
        fragment.refreshPriceSummary();
        String s = linkinfo.code;
        // An empty or null code leaves the time title color and text as they were.
        if(!TextUtils.isEmpty(s))
        {
            fragment.deliveryTimeTitle.setTextColor(Color.parseColor("#323232"));
            // With basket 1, the code is shown on a second line after a fixed prefix.
            if(fragment.accountInfo.basket == 1)
            {
                fragment.deliveryTimeText.setText((new StringBuilder("\u5DF2\u88C5\u7B50\n")).append(s).toString());
            } else
            {
                fragment.deliveryTimeText.setText(s);
            }
        }
        dialoginterface.dismiss();
    }
}
