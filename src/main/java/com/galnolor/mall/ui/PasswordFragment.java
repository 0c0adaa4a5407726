/*
 * Hosts the change-password form inside SettingActivity. onCreateView inflates and binds the
 * layout once. On every call it then creates a new ChangeAccountRequest, attaches the back
 * listener and, unless a change is in progress, the submit listener. PasswordSubmitClickListener
 * validates the inputs and sends the request. PasswordResultListener sets changing around the
 * request and returns to the settings tab on success.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galnolor.mall.R;
import com.galnolor.mall.request.ChangeAccountRequest;

public final class PasswordFragment extends Fragment {

    /**
     * Tab index passed to SettingActivity.showFragment when leaving this screen.
     */
    static int settingTab = 3;

    private View rootView;
    private View backView;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private Button submitButton;
    ChangeAccountRequest accountService;
    /**
     * Boxed Boolean, true from the request's start callback until its result arrives. The == false
     * test unboxes it.
     */
    Boolean changing = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.changepassword,null);
            backView = rootView.findViewById(R.id.setting_back);
            oldPasswordInput = (EditText) rootView.findViewById(R.id.old_password);
            newPasswordInput = (EditText) rootView.findViewById(R.id.new_password_input);
            confirmPasswordInput = (EditText) rootView.findViewById(R.id.new_password_confirm);
            submitButton = (Button) rootView.findViewById(R.id.confirm_button);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Replaced on every view creation; the submit listener reads whichever instance
        // owner.accountService holds when clicked.
        accountService = new ChangeAccountRequest();

        backView.setOnClickListener(new PasswordBackClickListener(this));

        if(changing == false) {
            submitButton.setOnClickListener(new PasswordSubmitClickListener(this));
        }
        return rootView;
    }
}
