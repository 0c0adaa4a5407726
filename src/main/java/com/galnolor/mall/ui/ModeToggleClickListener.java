/*
 * Back button of the six-box password panel; what it does depends on the step that
 * VerifyCodeFragment.setStep stores in its tag. In the entry step it resets the boxes and returns
 * to the phone-and-code panel. In the confirm step it hides the keyboard for every box and drops
 * back to the entry step on the same panel, hiding the agreement row and restoring the Next label.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galnolor.mall.R;

final class ModeToggleClickListener
        implements View.OnClickListener
{
    final VerifyCodeFragment fragment;

    ModeToggleClickListener(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag is read once, before any setStep call. setStep rewrites the tag, but the second
        // check still sees the value read here, so one click never runs both branches.
        int step = Integer.valueOf(this.fragment.modeButton.getTag().toString()).intValue();
        if (VerifyCodeFragment.stepInput == step)
        {
            this.fragment.setStep(VerifyCodeFragment.stepInput, R.string.pay_password_input_hint);
            this.fragment.registerLayout.setVisibility(View.GONE);
            this.fragment.loginLayout.setVisibility(View.VISIBLE);
        }
        if (VerifyCodeFragment.stepConfirm == step)
        {
            // Each box is checked for null before its window token is used. All six hides run
            // before setStep clears the boxes and moves focus to the first one.
            if (this.fragment.codeBox1 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox1.getWindowToken(), 0);
            if (this.fragment.codeBox2 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox2.getWindowToken(), 0);
            if (this.fragment.codeBox3 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox3.getWindowToken(), 0);
            if (this.fragment.codeBox4 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox4.getWindowToken(), 0);
            if (this.fragment.codeBox5 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox5.getWindowToken(), 0);
            if (this.fragment.codeBox6 != null)
                ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.codeBox6.getWindowToken(), 0);
            this.fragment.setStep(VerifyCodeFragment.stepInput, R.string.pay_password_input_hint);
            this.fragment.confirmLayout.setVisibility(View.GONE);
            this.fragment.nextButton.setText(R.string.pay_password_next);
        }
    }
}
