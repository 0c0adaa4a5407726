/*
 * Close button for the pay-password recovery screen. It hides the soft keyboard for the phone and
 * SMS-code fields, then asks the host SettingActivity to show the fragment at
 * VerifyCodeFragment.fragmentIndex.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galnolor.mall.activity.SettingActivity;

final class FinishClickListener
        implements View.OnClickListener
{
    final VerifyCodeFragment fragment;
    private final EditText phoneEdit;
    private final EditText codeEdit;

    FinishClickListener(VerifyCodeFragment fragment, EditText phoneEdit, EditText codeEdit)
    {
        this.fragment = fragment;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
    }

    @Override
    public final void onClick(View view)
    {
        // The keyboard calls use getActivity() without a null check, so they expect the fragment
        // to be attached. Only the final switch is guarded, and it is also skipped when the host
        // is not a SettingActivity.
        if (this.phoneEdit != null)
            ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.phoneEdit.getWindowToken(), 0);
        if (this.codeEdit != null)
            ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.codeEdit.getWindowToken(), 0);
        if ((this.fragment.getActivity() != null) && ((this.fragment.getActivity() instanceof SettingActivity)))
            ((SettingActivity)this.fragment.getActivity()).showFragment(VerifyCodeFragment.fragmentIndex);
    }
}
