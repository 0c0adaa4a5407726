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
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
        case 2131362684:
            String phone = this.phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone.trim())) {
                Toast.makeText(getActivity(), 2131427391, 0).show();
                return;
            }
            if (phone.trim().length() < 11) {
                Toast.makeText(getActivity(), 2131427393, 0).show();
                return;
            }

            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.find()) {
                Toast.makeText(getActivity(), 2131427393, 0).show();
            } else {
                TransparentDialogFragment dialog = new TransparentDialogFragment();
                RegisterRequest registerApi = new RegisterRequest();
                registerApi.requestRegisterStep1(phone, new PhoneCodeCallback(this, dialog, phone));
            }
            break;
        case 2131362685:
            Intent protocol = new Intent(getActivity(), XxprotocolActivity.class);
            startActivity(protocol);
            getActivity().overridePendingTransition(2130968581, 2130968582);
            break;
        default:
            break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2130903218, null);
        this.rootView.findViewById(2131362684).setOnClickListener(this);
        this.phoneInput = ((EditText) this.rootView.findViewById(2131362683));

        TextView protocol = (TextView) this.rootView.findViewById(2131362686);
        protocol.getPaint().setFlags(8);
        this.rootView.findViewById(2131362685).setOnClickListener(this);
        return this.rootView;
    }
}
