/*
 * Checks the phone and code fields of the phone-binding form. When both are filled, it sends them
 * to the first mobile-change request, and BindResultCallback handles the answer by switching the
 * fragment's back and cancel views.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

final class BindClickListener implements View.OnClickListener {
    final PayPasswordFragment owner;
    private final EditText phoneInput;
    private final EditText codeInput;

    BindClickListener(final PayPasswordFragment owner, final EditText phoneInput, final EditText codeInput) {
        this.owner = owner;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final void onClick(final View view) {
        String phone = this.phoneInput.getText().toString();
        String code = this.codeInput.getText().toString();
        // The code is checked before the phone, so with both fields empty only the code message
        // shows. Only emptiness is tested here, not format.
        if(code.equals("")) {
            Toast.makeText(this.owner.getActivity(), R.string.regist_code_value, Toast.LENGTH_SHORT).show();
            return;
        }
        else if(phone.equals("")) {
            Toast.makeText(this.owner.getActivity(), R.string.bind_phone_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        else {
            // The phone goes first, then the code. BindResultCallback handles the answer.
            this.owner.payApi.requestMobileChangeStep1(phone, code, new BindResultCallback(this));
            return;
        }
    }
}
