/*
 * Builds the settings screen from fragment_settings and binds its three items to handlers that
 * each swap the SettingActivity content.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnolor.mall.R;

public final class SettingsFragment extends Fragment
{

    private View aboutItem;
    private View accountItem;
    private View feedbackItem;
    private View rootView;

    public SettingsFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, @Nullable Bundle bundle)
    {
        // The layout is inflated without a parent, so no container layout parameters are applied
        // to its root.
        rootView = layoutinflater.inflate(R.layout.fragment_settings, null);
        accountItem = rootView.findViewById(R.id.btn_account);
        aboutItem = rootView.findViewById(R.id.btn_about);
        feedbackItem = rootView.findViewById(R.id.btn_feedback);
        // Going by the handlers' code, the feedback view opens ProfileFragment2, the account view
        // opens PhoneRegisterFragment, and the about view opens VerifyCodeFragment with 4.
        feedbackItem.setOnClickListener(new ProfileClickListener(this));
        accountItem.setOnClickListener(new AccountClickListener(this));
        aboutItem.setOnClickListener(new FeedbackClickListener(this));
        return rootView;
    }
}
