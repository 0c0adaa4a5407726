/*
 * Collects a new login password and its confirmation and checks them, stopping with a toast at the
 * first failed check. When both pass, it sends the third registration request with a
 * PasswordCallback. That callback shows progress, reports success to the StateListener and saves
 * the account. The listener comes from the constructor or, failing that, from a host activity that
 * implements StateListener.
 */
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

import com.galnolor.mall.R;
import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.request.RegisterRequest;

public final class PasswordFragment2 extends Fragment
        implements android.view.View.OnClickListener {

    private View rootView;

    private EditText passwordInput;

    private EditText confirmInput;

    /**
     * Set from outside through setPassword and read by PasswordCallback, which stores it as the
     * account's telNumber.
     */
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
        // A listener passed to the constructor takes precedence. The activity is used only when
        // none was given, as when the system recreates the fragment with the no-argument
        // constructor.
        if (this.listener == null && activity instanceof StateListener) {
            this.listener = (StateListener) activity;
        }
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.register_layout_setting_login_psd, null);
        rootView.findViewById(R.id.password_next_step_btn).setOnClickListener(this);

        this.passwordInput = ((EditText)rootView.findViewById(R.id.input_login_password));
        this.confirmInput = ((EditText)rootView.findViewById(R.id.input_login_password_again));

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_next_step_btn: {
                // The password is kept untrimmed while the confirmation is trimmed, so the
                // equality test below fails whenever the password has leading or trailing spaces.
                String password = this.passwordInput.getText().toString();
                String confirm = this.confirmInput.getText().toString().trim();

                if (TextUtils.isEmpty(password.trim())) {
                    Toast.makeText(getActivity(), R.string.register_password_required, Toast.LENGTH_SHORT).show();
                } else if (password.trim().length() < 6 || password.trim().length() > 20) {
                    Toast.makeText(getActivity(), R.string.register_password_length, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(confirm)) {
                    Toast.makeText(getActivity(), R.string.register_password_confirm_required, Toast.LENGTH_SHORT).show();
                } else if (!confirm.equals(password)) {
                    Toast.makeText(getActivity(), R.string.password_mismatch, Toast.LENGTH_SHORT).show();
                } else if (confirm.equals(password)) {
                    // The dialog is not shown here; PasswordCallback shows it in onStart2 and
                    // dismisses it in onResult.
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
