/*
 * Second registration step: sends an SMS code to the phone number given through setPhone, lets the
 * user resend it, and checks the entered code before sending the second registration request. Each
 * send creates a new CodeCountDownTimer, which SendCodeCallback2 starts. VerifyCodeCallback
 * reports success to the StateListener together with the phone number. setPhone must be called
 * before the view is created for the automatic first send to happen.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.request.RegisterRequest;
import com.galnolor.mall.request.SmsRequest;

public final class VerifyCodeFragment2 extends Fragment implements View.OnClickListener {

    Button sendButton;
    private EditText codeInput;
    private View rootView;
    StateListener listener;
    /**
     * Holds the last phone number an automatic send was made for, so recreating the view with the
     * same number sends nothing.
     */
    private String lastPhone;
    String phone;

    /**
     * Used by the system when it recreates the fragment; RegisterActivity then starts again from
     * its first step.
     */
    public VerifyCodeFragment2() {
    }

    public VerifyCodeFragment2(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.register_layout_input_verify, null);

        sendButton = (Button) rootView.findViewById(R.id.verify_btn);
        codeInput = (EditText) rootView.findViewById(R.id.register_input_verify);

        sendButton.setOnClickListener(this);
        rootView.findViewById(R.id.verify_next_step_btn).setOnClickListener(this);

        // request a code only once per phone number
        if ((this.phone != null) && (!this.phone.equals(this.lastPhone))) {
            // After setPhone("13800000000") the first view sends once, and a later onCreateView
            // with the same number skips. Calling setPhone with a new number sends again.
            requestCode();
            this.lastPhone = this.phone;
        }

        return rootView;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        if (getActivity() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.verify_btn:
                // Resending ignores lastPhone and sends every time, each time with a fresh
                // countdown timer.
                requestCode();
                break;
            case R.id.verify_next_step_btn: {
                String code = this.codeInput.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), R.string.verify_code_required, Toast.LENGTH_SHORT).show();
                } else if (code.length() != 6) {
                    Toast.makeText(getActivity(), R.string.verify_code_length, Toast.LENGTH_SHORT).show();
                } else {
                    RegisterRequest registerApi = new RegisterRequest();
                    registerApi.requestRegisterStep2(code, new VerifyCodeCallback(this));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared by the automatic first send and the resend button; the new timer is handed to
     * SendCodeCallback2, which starts it in onStart2.
     */
    private void requestCode() {
        CodeCountDownTimer helper = new CodeCountDownTimer(this);
        SmsRequest smsRequest = new SmsRequest();
        smsRequest.sendSms(this.phone, new SendCodeCallback2(this, helper));
    }
}
