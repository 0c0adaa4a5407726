/*
 * First step of registration: reads a phone number, checks it locally and sends the first
 * registration request with a PhoneCodeCallback, which shows progress and reports the outcome. It
 * also opens the protocol activity from an underlined link. The StateListener comes only from the
 * constructor. A fragment built with the no-argument constructor leaves it null, so on success the
 * callback has no listener to call.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.XxprotocolActivity;
import com.galnolor.mall.listener.StateListener;
import com.galnolor.mall.request.RegisterRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneInputFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private EditText phoneInput;
    StateListener listener;

    public PhoneInputFragment() {
    }

    public PhoneInputFragment(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no activity for toasts or intents, so clicks are ignored.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
        case R.id.fast_register_phone_next_step_btn:
            String phone = this.phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone.trim())) {
                Toast.makeText(getActivity(), R.string.register_phone_required, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a minimum of 11 characters after trimming is checked, so longer input, such as
            // 12 digits, passes this test.
            if (phone.trim().length() < 11) {
                Toast.makeText(getActivity(), R.string.register_phone_invalid, Toast.LENGTH_SHORT).show();
                return;
            }

            // The pattern is anchored at both ends, so find() succeeds only when the untrimmed
            // input is all digits. "13800138000" passes, while " 13800138000" fails on the space
            // even though the length check passed.
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.find()) {
                Toast.makeText(getActivity(), R.string.register_phone_invalid, Toast.LENGTH_SHORT).show();
            } else {
                TransparentDialogFragment dialog = new TransparentDialogFragment();
                RegisterRequest registerApi = new RegisterRequest();
                // The untrimmed phone string is both sent with the request and kept by the
                // callback for the listener.
                registerApi.requestRegisterStep1(phone, new PhoneCodeCallback(this, dialog, phone));
            }
            break;
        case R.id.xx_protocol:
            Intent protocol = new Intent(getActivity(), XxprotocolActivity.class);
            startActivity(protocol);
            // The transition override has to follow startActivity to apply to the protocol
            // screen's opening.
            getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            break;
        default:
            break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.register_layout_input_phone, null);
        this.rootView.findViewById(R.id.fast_register_phone_next_step_btn).setOnClickListener(this);
        this.phoneInput = ((EditText) this.rootView.findViewById(R.id.fast_register_input_phone));

        TextView protocol = (TextView) this.rootView.findViewById(R.id.string_xx_protocol);
        // setFlags replaces the paint's whole flag set with the value 8 rather than adding to the
        // existing flags.
        protocol.getPaint().setFlags(8);
        this.rootView.findViewById(R.id.xx_protocol).setOnClickListener(this);
        return this.rootView;
    }
}
