/*
 * Checks the entered phone number and, if it passes, starts the send button's countdown helper and
 * requests an SMS code. SendCodeResultCallback confirms a successful send. The pattern and matcher
 * are kept in fields of the fragment.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

import java.util.regex.Pattern;

final class SendCodeClickListener2 implements View.OnClickListener {
    final PayPasswordFragment owner;
    private final EditText phoneInput;
    private final Button sendButton;

    SendCodeClickListener2(final PayPasswordFragment owner, final EditText phoneInput, final Button sendButton) {
        this.owner = owner;
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
    }

    @Override
    public final void onClick(final View view) {
        String phone = this.phoneInput.getText().toString();
        if(this.owner.getActivity() != null && phone != null) {
            this.owner.phoneNumber = "^[0-9]*$";
            this.owner.pattern = Pattern.compile(this.owner.phoneNumber);
            this.owner.matcher = this.owner.pattern.matcher(phone);
            // Length is checked before digits. For example, 123456789 gives the length message,
            // while 1234567890a has 11 characters and fails the digit check.
            if(phone.length() != 11) {
                Toast.makeText(this.owner.getActivity(), R.string.regist_phone_value, Toast.LENGTH_SHORT)
                        .show();
            }
            else if(!this.owner.matcher.find()) {
                Toast.makeText(this.owner.getActivity(), R.string.regist_phone_hint, Toast.LENGTH_SHORT)
                        .show();
            }
            else if(phone.equals("")) {
                Toast.makeText(this.owner.getActivity(), R.string.regist_code_value, Toast.LENGTH_SHORT)
                        .show();
            }
            else {
                // The helper gets the send button before it starts, and it starts before the
                // request goes out.
                this.owner.helper.setButton(this.sendButton);
                this.owner.helper.start();
                this.owner.smsApi.sendSms(phone, new SendCodeResultCallback(this));
            }
        }
    }
}
