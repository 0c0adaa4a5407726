/*
 * Shows a push-message switch and keeps it in step with a stored flag and with the push agent.
 * onCreateView restores the switch from the "push_message" preferences, false when never set,
 * before it attaches the listener. onCheckedChanged stores the new state and enables or disables
 * PushAgent to match. The title back button only triggers the activity's back handling.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.galnolor.mall.R;
import android.widget.Switch;

public final class PushSettingFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private Switch pushSwitch;
    private SharedPreferences prefs;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_push_setting, null);
        pushSwitch = (Switch) rootView.findViewById(R.id.push_switch);
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("push_message", Context.MODE_PRIVATE);
            boolean isChecked = prefs.getBoolean("push_message_status", false);
            pushSwitch.setChecked(isChecked);
        }

        // The listener is attached after setChecked so restoring the saved state neither writes it
        // back nor switches the push agent again.
        pushSwitch.setOnCheckedChangeListener(this);
        rootView.findViewById(R.id.title_back_button).setOnClickListener(this);
        TextView textView = (TextView) rootView.findViewById(R.id.title_content_text);
        textView.setText(getResources().getString(R.string.setting_push_edit));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // prefs is null when the fragment had no activity at creation; the push agent is still
        // switched, but the choice is not stored. commit() writes synchronously before returning.
        if (prefs != null) {
            prefs.edit().putBoolean("push_message_status", b).commit();
        }
        if (b) {
            PushAgent.getInstance(getActivity()).enable();
        } else {
            PushAgent.getInstance(getActivity()).disable();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view, switch and preferences references once the fragment is destroyed.
        rootView = null;
        pushSwitch = null;
        prefs = null;
    }
}
