/*
 * Shows the pay-password settings menu with three entries, each wired to a listener that swaps the
 * SettingActivity content. The targets are ProfileFragment2, PayPasswordFragment and a
 * VerifyCodeFragment. The layout is inflated and its views looked up only the first time; later
 * calls reuse them.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolor.mall.R;

public final class SettingsFragment2 extends Fragment {

    private View rootView;
    private View profileItem;
    private View securityItem;
    private View feedbackItem;
    private TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.about_user_pay_password_layout, null);
            this.titleView = ((TextView) this.rootView.findViewById(R.id.hint_change_user_pay_textview));
            this.securityItem = this.rootView.findViewById(R.id.change_user_pay_password);
            this.feedbackItem = this.rootView.findViewById(R.id.findback_user_pay_password);
            this.profileItem = this.rootView.findViewById(R.id.user_pay_password_back);
        }

        // A reused root view may still belong to the previous container, and Android refuses to
        // add a view that already has a parent, so it is detached here.
        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        this.titleView.setText(R.string.pay_password_title);
        // New listeners are created on every call and replace the previous ones on the same views.
        this.profileItem.setOnClickListener(new ProfileClickListener2(this));
        this.securityItem.setOnClickListener(new SecurityClickListener(this));
        this.feedbackItem.setOnClickListener(new FeedbackClickListener2(this));

        return this.rootView;
    }
}
