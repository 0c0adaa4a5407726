/*
 * Checks the phone number typed on the first panel. When it is valid, starts the resend countdown
 * on the send button and requests an SMS code, with a SendCodeCallback for the reply.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;

import java.util.regex.Pattern;

final class SendCodeClickListener
        implements View.OnClickListener
{
    final VerifyCodeFragment fragment;
    private final EditText phoneEdit;
    private final Button sendButton;

    SendCodeClickListener(VerifyCodeFragment fragment, EditText phoneEdit, Button sendButton)
    {
        this.fragment = fragment;
        this.phoneEdit = phoneEdit;
        this.sendButton = sendButton;
    }

    @Override
    public final void onClick(View view)
    {
        String phone = this.phoneEdit.getText().toString();
        if (phone != null)
        {
            // The pattern is rebuilt and stored on the fragment on every click. The checks run in
            // order, length first and then digits. For example, "12345" fails the 11-character
            // check, while an 11-character entry containing a letter passes it but fails the
            // anchored all-digits pattern.
            this.fragment.phoneRegex = "^[0-9]*$";
            this.fragment.phoneRegexPattern = Pattern.compile(this.fragment.phoneRegex);
            this.fragment.phoneMatcher = this.fragment.phoneRegexPattern.matcher(phone);
            if (phone.length() != 11)
                Toast.makeText(this.fragment.getActivity(), R.string.phone_length_invalid, Toast.LENGTH_SHORT).show();
            else if (!this.fragment.phoneMatcher.find())
                Toast.makeText(this.fragment.getActivity(), R.string.phone_digits_only, Toast.LENGTH_SHORT).show();
            else if (phone.equals(""))
                Toast.makeText(this.fragment.getActivity(), R.string.phone_required, Toast.LENGTH_SHORT).show();
            else
            {
                // The countdown is bound and started before the request goes out, so it runs
                // whatever the server replies.
                this.fragment.countdown.setButton(this.sendButton);
                this.fragment.countdown.start();
                this.fragment.smsSender.sendSms(phone, new SendCodeCallback(this));
            }
        }
    }
}
