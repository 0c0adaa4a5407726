/*
 * Handles a CheckoutFragment request result when the code is 1 and the object is a ResultInfo. A
 * resultCode of 0 shows an alert with the returned message, whose OK button opens the pay result
 * page; a resultCode of 4 opens that page at once.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ResultInfo;

final class ResultEventListener
    implements ResultCallback
{
    final CheckoutFragment fragment;

    ResultEventListener(CheckoutFragment checkoutfragment)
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
        if(i == 1 && (obj instanceof ResultInfo))
        {
            ResultInfo resultinfo = (ResultInfo)obj;
            if(resultinfo.resultCode == 0)
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("\u63D0\u793A");
                builder.setMessage(resultinfo.resultMessage);
                builder.setPositiveButton("\u786E\u5B9A", new AlertOkListener(this));
                builder.create().show();
            }
            // Codes other than 0 and 4, such as 2, do nothing.
            if(4 == resultinfo.resultCode)
                fragment.openPayResultPage();
        }
    }
}
