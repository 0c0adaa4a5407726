/*
 * Counts items added to the cart from the product grid. ProductGridFragment gives this handler to
 * its adapter, and each MSG_UPDATE message adds one to the fragment's cartCount and redraws
 * countText.
 */
package com.galnolor.mall.ui;

import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.ProductGridAdapter2;

final class CartCountHandler extends Handler
{
    final ProductGridFragment fragment;
    CartCountHandler(ProductGridFragment productgridfragment)
    {
        fragment = productgridfragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(message.what == ProductGridAdapter2.MSG_UPDATE)
        {
            fragment.cartCount = 1 + fragment.cartCount;
            fragment.countText.setText(String.valueOf(fragment.cartCount));
        }
    }
}
