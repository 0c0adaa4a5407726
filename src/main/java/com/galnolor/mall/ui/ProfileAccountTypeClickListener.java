/*
 * Handles taps on the account-type row. A logged-out user is sent to the login screen; otherwise
 * the SettingActivity host switches to the bind-phone or change-phone page.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.activity.SettingActivity;
import com.galnolor.mall.request.RequestManager;

final class ProfileAccountTypeClickListener implements View.OnClickListener {
    final ProfileFragment2 owner;
    private final UserAccount account;

    ProfileAccountTypeClickListener(final ProfileFragment2 owner, final UserAccount account) {
        this.owner = owner;
        this.account = account;
    }

    /**
     * Uses the account copy taken in onCreateView. payPsdFlag 0 opens the bind-phone page and
     * 1 the change-phone page; any other value does nothing.
     */
    @Override
    public final void onClick(final View view) {
        // running false counts as logged out, as in the other profile rows, and a successful
        // logout sets it to false.
        if(!RequestManager.getInstance().running) {
            this.owner.openLogin();
        }
        else if(this.account.payPsdFlag == 0) {
            // The page values are 7 for bind and 4 for change. A detached fragment ignores the
            // tap.
            if(this.owner.getActivity() != null) {
                (((SettingActivity)this.owner.getActivity())).showFragment(ProfileFragment2.PAGE_BIND_PHONE);
            }
        }
        else if(this.account.payPsdFlag == 1 && this.owner.getActivity() != null) {
            (((SettingActivity)this.owner.getActivity())).showFragment(ProfileFragment2.PAGE_CHANGE_PHONE);
        }
    }
}
