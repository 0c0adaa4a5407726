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

import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.request.RegisterRequest;
import com.galnolor.mall.request.SmsRequest;

public final class VerifyCodeFragment2 extends Fragment implements View.OnClickListener {

    Button sendButton;
    private EditText codeInput;
    private View rootView;
    StateListener listener;
    private String lastPhone;
    String phone;

    public VerifyCodeFragment2(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(2130903219, null);

        sendButton = (Button) rootView.findViewById(2131362689);
        codeInput = (EditText) rootView.findViewById(2131362688);

        sendButton.setOnClickListener(this);
        rootView.findViewById(2131362690).setOnClickListener(this);

        // request a code only once per phone number
        if ((this.phone != null) && (!this.phone.equals(this.lastPhone))) {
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
            case 2131362689:
                requestCode();
                break;
            case 2131362690: {
                String code = this.codeInput.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), 2131427404, Toast.LENGTH_SHORT).show();
                } else if (code.length() != 6) {
                    Toast.makeText(getActivity(), 2131427405, Toast.LENGTH_SHORT).show();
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

    private void requestCode() {
        CodeCountDownTimer helper = new CodeCountDownTimer(this);
        SmsRequest smsRequest = new SmsRequest();
        smsRequest.sendSms(this.phone, new SendCodeCallback2(this, helper));
    }
}
