/*
 * Applies a delivery type chosen from CheckoutFragment's products: it loads that entry's time
 * slots, shows its name, and resets the time choice only when the type changes.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import com.galnolor.mall.model.OrderEntry;

final class ItemSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;

    ItemSelectListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        OrderEntry orderentry = (OrderEntry)fragment.products.get(i);
        fragment.deliveryTimeSlots = orderentry.getItems();
        fragment.deliveryTypeText.setText(orderentry.getName());
        fragment.deliveryTypeTitle.setTextColor(Color.parseColor("#323232"));
        // This check runs before deliveryTypeIndex is overwritten. Going from 0 to 1 clears the
        // time text, sets deliveryTimeIndex to 0 and turns the time title red; picking 0 again
        // keeps them.
        if(fragment.deliveryTypeIndex != i)
        {
            fragment.deliveryTimeText.setText("");
            fragment.deliveryTimeIndex = 0;
            fragment.deliveryTimeTitle.setTextColor(Color.parseColor("red"));
        }
        fragment.deliveryTypeIndex = i;
        dialoginterface.dismiss();
    }
}
