/*
 * Confirms a password dialog: non-empty text closes the dialog and goes to
 * CheckoutFragment.applyCoupon, while empty text shows a short fixed toast instead.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

final class PasswordInputConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final CheckoutFragment fragment;
    private final EditText passwordInput;

    PasswordInputConfirmListener(CheckoutFragment checkoutfragment, EditText edittext)
    {
        fragment = checkoutfragment;
        passwordInput = edittext;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        String s = passwordInput.getText().toString();
        // Only the exact empty string is rejected; a single space counts as input and is passed on
        // unchanged.
        if(s.equals(""))
        {
            Toast.makeText(fragment.getActivity(), "\u652F\u4ED8\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
        } else
        {
            dialoginterface.dismiss();
            fragment.applyCoupon(s);
        }
    }
}
