/*
 * Holds a payment option's display name and color value; each new option starts with 0xffac01.
 */
package com.galnolor.mall.ui;

final class PaymentOption {
    String name;

    int color;

    final CheckoutFragment fragment;
    public PaymentOption(CheckoutFragment checkoutfragment, String s)
    {
        fragment = checkoutfragment;
        color = 0xffac01;
        name = s;
    }
}
