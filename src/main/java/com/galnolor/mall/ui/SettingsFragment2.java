package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SettingsFragment2 extends Fragment {

    private View rootView;
    private View profileItem;
    private View securityItem;
    private View feedbackItem;
    private TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2130903041, null);
            this.titleView = ((TextView) this.rootView.findViewById(2131361836));
            this.securityItem = this.rootView.findViewById(2131361835);
            this.feedbackItem = this.rootView.findViewById(2131361837);
            this.profileItem = this.rootView.findViewById(2131361834);
        }

        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        this.titleView.setText(2131427510);
        this.profileItem.setOnClickListener(new ProfileClickListener2(this));
        this.securityItem.setOnClickListener(new SecurityClickListener(this));
        this.feedbackItem.setOnClickListener(new FeedbackClickListener2(this));

        return this.rootView;
    }
}
