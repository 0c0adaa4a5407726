/*
 * Leaves the change-password screen. It hides the soft keyboard for each of the three password
 * inputs that exist, then asks the host SettingActivity to show the tab numbered
 * PasswordFragment.settingTab.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

import com.galnolor.mall.activity.SettingActivity;

final class PasswordBackClickListener implements View.OnClickListener {
    final PasswordFragment owner;
    PasswordBackClickListener(final PasswordFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        if(owner.oldPasswordInput != null) {
            // The input's window token names the window whose keyboard is closed; flag 0 hides it
            // without the implicit-only restriction.
            InputMethodManager inputMethodManager = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(owner.oldPasswordInput.getWindowToken(), 0);
        }
        if(owner.newPasswordInput != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(owner.newPasswordInput.getWindowToken(), 0);
        }
        if(owner.confirmPasswordInput != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(owner.confirmPasswordInput.getWindowToken(), 0);
        }
        // The host must be a SettingActivity, or the cast throws ClassCastException.
        if(owner.getActivity() != null) {
            ((SettingActivity) owner.getActivity()).showFragment(PasswordFragment.settingTab);
        }
    }
}
