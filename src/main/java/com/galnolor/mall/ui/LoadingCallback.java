/*
 * Wraps a CheckoutFragment payment in a loading dialog: onStart shows it on the child fragment
 * manager, and onResult closes it and hands the code and PayResult to handleRequestResult.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.pay.PayListener;
import com.galnolor.mall.pay.PayResult;

final class LoadingCallback
    implements PayListener
{
    final CheckoutFragment fragment;
    private final TransparentDialogFragment loadingDialog;

    LoadingCallback(CheckoutFragment checkoutfragment, TransparentDialogFragment transparentdialogfragment)
    {
        fragment = checkoutfragment;
        loadingDialog = transparentdialogfragment;
    }

    @Override
    public final void onStart()
    {
        loadingDialog.show(fragment.getChildFragmentManager(), "");
    }

    @Override
    public final void onResult(int i, PayResult payresult)
    {
        // Allowing state loss avoids an exception when the result arrives after the fragment's
        // state is saved.
        loadingDialog.dismissAllowingStateLoss();
        CheckoutFragment.handleRequestResult(fragment, i, payresult);
    }
}
