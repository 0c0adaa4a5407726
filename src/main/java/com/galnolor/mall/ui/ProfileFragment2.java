/*
 * Shows the settings profile page. It inflates one cached view, fills in the push status and the
 * stored account details according to RequestManager's running flag, and attaches a click listener
 * to each row. The row listeners check running themselves: they send logged-out users to
 * LoginActivity through openLogin, and otherwise ask the host SettingActivity to show a page
 * numbered by the PAGE_ constants. The logout listener and its callback share loggingOut. onResume
 * repeats the account fill, so the details change after login, logout or a pay-password update.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.request.LogoutRequest;
import com.galnolor.mall.request.RequestManager;

public final class ProfileFragment2 extends Fragment {
    /**
     * Page numbers passed to SettingActivity.showFragment, set in the static block below. Values 1
     * and 6 are not used, and PayPasswordResultCallback passes 4 directly.
     */
    static int PAGE_PUSH;
    static int PAGE_SETTINGS;
    static int PAGE_PAYMENT;
    static int PAGE_CHANGE_PHONE;
    static int PAGE_BIND_PHONE;
    static int PAGE_SECURITY;
    static int PAGE_ABOUT;
    /**
     * Inflated once and reused by later onCreateView calls, so the row fields and listeners are
     * bound again onto the same views each time.
     */
    private View rootView;
    private View pushRow;
    private View addressRow;
    private View settingsRow;
    private View paymentRow;
    private View securityRow;
    private View accountTypeRow;
    private View aboutRow;
    private TextView nameText;
    private TextView phoneText;
    private TextView statusText;
    private Button logoutButton;
    /**
     * Boxed flag that LogoutClickListener sets before a logout request and LogoutResultCallback
     * clears on any answer.
     */
    Boolean loggingOut;
    /**
     * Created again on each onCreateView; LogoutClickListener sends the logout through it.
     */
    LogoutRequest userService;

    static {
        ProfileFragment2.PAGE_PUSH = 0;
        ProfileFragment2.PAGE_SETTINGS = 2;
        ProfileFragment2.PAGE_PAYMENT = 3;
        ProfileFragment2.PAGE_CHANGE_PHONE = 4;
        ProfileFragment2.PAGE_BIND_PHONE = 7;
        ProfileFragment2.PAGE_SECURITY = 5;
        ProfileFragment2.PAGE_ABOUT = 8;
    }

    public ProfileFragment2() {
        this.loggingOut = Boolean.valueOf(false);
    }

    /**
     * Shared by the row listeners for taps while running is false. It does nothing while the
     * fragment is detached.
     */
    protected final void openLogin() {
        if(this.getActivity() != null) {
            this.startActivity(new Intent(this.getActivity(), LoginActivity.class));
        }

    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(this.rootView == null) {
            // Inflated without a parent; the section is hidden only on this first inflate.
            this.rootView = layoutInflater.inflate(R.layout.fragment_profile, null);
            this.rootView.findViewById(R.id.profile_me_section).setVisibility(View.GONE);
        }

        // The cached view may still be attached to the container from an earlier view creation,
        // and a view that has a parent cannot be added again, so it is detached first.
        ViewGroup parent = ((ViewGroup)this.rootView.getParent());
        if(parent != null) {
            parent.removeView(this.rootView);
        }

        this.userService = new LogoutRequest();
        this.rootView.findViewById(R.id.over_view).setOnClickListener(new ProfileEntryClickListener(this));
        (((TextView)this.rootView.findViewById(R.id.header_name))).setText(this.getResources()
                .getString(R.string.action_profile));
        this.pushRow = this.rootView.findViewById(R.id.profile_push);
        this.addressRow = this.rootView.findViewById(R.id.profile_address);
        this.paymentRow = this.rootView.findViewById(R.id.profile_payment);
        this.accountTypeRow = this.rootView.findViewById(R.id.profile_account_type);
        this.securityRow = this.rootView.findViewById(R.id.profile_security);
        this.settingsRow = this.rootView.findViewById(R.id.profile_settings);
        this.aboutRow = this.rootView.findViewById(R.id.profile_about);
        TextView pushStatus = (TextView)this.rootView.findViewById(R.id.profile_push_status);
        // Mode 0 is MODE_PRIVATE. A missing status key counts as false, which gives the second
        // literal.
        if(this.getActivity() != null) {
            String pushText = "已开启";
            if(!this.getActivity().getSharedPreferences("push_message", 0).getBoolean("push_message_status", false)) {
                pushText = "未开启";
            }

            pushStatus.setText(pushText);
        }

        this.nameText = (TextView)this.rootView.findViewById(R.id.profile_bind_name);
        this.phoneText = (TextView)this.rootView.findViewById(R.id.profile_bind_phone);
        this.statusText = (TextView)this.rootView.findViewById(R.id.profile_bind_type);
        this.logoutButton = (Button)this.rootView.findViewById(R.id.action_exit_account);
        // This account, which may be null, is also handed to ProfileAccountTypeClickListener,
        // which keeps it until the view is created again.
        UserAccount account = UserPrefs.getInstance(this.getActivity()).getUserInfo();
        if(RequestManager.getInstance().running) {
            // Account fields are filled unless the stored user name equals the fixed literal. A
            // noNeedPayPsd other than 0 or 1 leaves the status text unchanged.
            if(account != null && !account.userName.equals("Xaaaxau782348@#jlLLhf")) {
                this.nameText.setText(account.userName);
                this.phoneText.setText(account.telNumber);
                if(account.noNeedPayPsd == 1) {
                    this.statusText.setText(R.string.many_pay);
                }
                else if(account.noNeedPayPsd == 0) {
                    this.statusText.setText(R.string.single_pay);
                }
            }

            this.logoutButton.setVisibility(View.VISIBLE);
        }
        else if(!RequestManager.getInstance().running) {
            this.logoutButton.setVisibility(View.INVISIBLE);
            this.nameText.setText("");
            this.phoneText.setText("");
            this.statusText.setText("");
        }

        // Each row gets a new listener on every onCreateView, replacing the one set on the cached
        // view before.
        this.pushRow.setOnClickListener(new ProfilePushClickListener(this));
        this.securityRow.setOnClickListener(new ProfileSecurityClickListener(this));
        this.paymentRow.setOnClickListener(new ProfilePaymentClickListener(this));
        this.accountTypeRow.setOnClickListener(new ProfileAccountTypeClickListener(this, account));
        this.addressRow.setOnClickListener(new ProfileAddressClickListener(this));
        this.settingsRow.setOnClickListener(new ProfileSettingsClickListener(this));
        this.aboutRow.setOnClickListener(new ProfileAboutClickListener(this));
        this.logoutButton.setOnClickListener(new LogoutClickListener(this));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs after onCreateView, so the text fields are bound. The stored account is read
        // again so that changes made on other pages show up.
        if(this.getActivity() != null) {
            UserAccount account = UserPrefs.getInstance(this.getActivity()).getUserInfo();
            if(RequestManager.getInstance().running) {
                if(account != null && !account.userName.equals("Xaaaxau782348@#jlLLhf")) {
                    this.nameText.setText(account.userName);
                    this.phoneText.setText(account.telNumber);
                    if(account.noNeedPayPsd == 1) {
                        this.statusText.setText(R.string.many_pay);
                    }
                    else if(account.noNeedPayPsd == 0) {
                        this.statusText.setText(R.string.single_pay);
                    }
                }

                this.logoutButton.setVisibility(View.VISIBLE);
            }
            else {
                this.logoutButton.setVisibility(View.INVISIBLE);
                this.nameText.setText("");
                this.phoneText.setText("");
                this.statusText.setText("");
            }
        }
    }
}
