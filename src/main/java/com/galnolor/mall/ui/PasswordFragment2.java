package com.galnolor.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.request.RegisterRequest;

public final class PasswordFragment2 extends Fragment
        implements android.view.View.OnClickListener {

    private View rootView;

    private EditText passwordInput;

    private EditText confirmInput;

    String password;

    StateListener listener;

    public PasswordFragment2() {
    }

    public PasswordFragment2(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (this.listener == null && activity instanceof StateListener) {
            this.listener = (StateListener) activity;
        }
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(2130903220, null);
        rootView.findViewById(2131362693).setOnClickListener(this);

        this.passwordInput = ((EditText)rootView.findViewById(2131362691));
        this.confirmInput = ((EditText)rootView.findViewById(2131362692));

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131362693: {
                String password = this.passwordInput.getText().toString();
                String confirm = this.confirmInput.getText().toString().trim();

                if (TextUtils.isEmpty(password.trim())) {
                    Toast.makeText(getActivity(), 2131427394, Toast.LENGTH_SHORT).show();
                } else if (password.trim().length() < 6 || password.trim().length() > 20) {
                    Toast.makeText(getActivity(), 2131427395, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(confirm)) {
                    Toast.makeText(getActivity(), 2131427401, Toast.LENGTH_SHORT).show();
                } else if (!confirm.equals(password)) {
                    Toast.makeText(getActivity(), 2131427574, Toast.LENGTH_SHORT).show();
                } else if (confirm.equals(password)) {
                    final TransparentDialogFragment dialog = new TransparentDialogFragment();

                    RegisterRequest registerRequest = new RegisterRequest();
                    registerRequest.requestRegisterStep3(password, "", new PasswordCallback(this, dialog, password));
                }

                break;
            }
            default:
                break;
        }

    }
}
