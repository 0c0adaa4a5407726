/*
 * Receives a CheckoutFragment request result: a result code of 1 makes the fragment submit its
 * order, and it ignores any other code and the start event.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;

final class ContentEventListener
    implements ResultCallback
{
    final CheckoutFragment fragment;

    ContentEventListener(CheckoutFragment checkoutfragment)
    {
        fragment = checkoutfragment;
    }

    @Override
    public final void onStart2()
    {
    }

    @Override
    public final void onResult(int i, Object obj)
    {
        if(i == 1)
        {
            fragment.submitOrder();
        }
    }
}
