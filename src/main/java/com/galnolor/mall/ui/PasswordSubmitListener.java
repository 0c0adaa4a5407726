/*
 * Confirms a dialog by dismissing it and passing the EditText's text to
 * CheckoutFragment.applyCoupon. Unlike PasswordInputConfirmListener, it makes no empty check, so
 * an empty string is passed too.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.widget.EditText;

final class PasswordSubmitListener
    implements android.content.DialogInterface.OnClickListener
{
    final CheckoutFragment fragment;
    private final EditText passwordInput;

    PasswordSubmitListener(CheckoutFragment checkoutfragment, EditText edittext)
    {
        fragment = checkoutfragment;
        passwordInput = edittext;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        String s = passwordInput.getText().toString();
        fragment.applyCoupon(s);
    }
}
