/*
 * Submits the phone number and SMS code from the first panel. The phone is checked first, then the
 * code, and each missing value gets its own toast. Only when both are non-empty does
 * requestMobileChangeStep1 run, with a LoginCallback for the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

final class LoginClickListener
        implements View.OnClickListener
{
    final VerifyCodeFragment fragment;
    private final EditText codeEdit;
    private final EditText phoneEdit;

    /**
     * The arguments come in the order code field, then phone field, which is the reverse of
     * FinishClickListener. VerifyCodeFragment passes them in this order.
     */
    LoginClickListener(VerifyCodeFragment fragment, EditText codeEdit, EditText phoneEdit)
    {
        this.fragment = fragment;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
    }

    @Override
    public final void onClick(View view)
    {
        String code = this.codeEdit.getText().toString();
        String phone = this.phoneEdit.getText().toString();
        if (phone.equals(""))
        {
            if (this.fragment.getActivity() != null)
                Toast.makeText(this.fragment.getActivity(), R.string.phone_required, Toast.LENGTH_SHORT).show();
        }
        else if (code.equals(""))
        {
            if (this.fragment.getActivity() != null)
                Toast.makeText(this.fragment.getActivity(), R.string.verify_code_required, Toast.LENGTH_SHORT).show();
        }
        else
        {
            this.fragment.loginRequest.requestMobileChangeStep1(phone, code, new LoginCallback(this));
        }
    }
}
