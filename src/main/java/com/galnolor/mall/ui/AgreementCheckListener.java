/*
 * Copies the agreement checkbox into the fragment's agreed field, as 1 when checked and 0 when
 * not. The confirm step later sends that value and stores it on the saved account.
 */
package com.galnolor.mall.ui;

import android.widget.CompoundButton;

final class AgreementCheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final VerifyCodeFragment fragment;

    AgreementCheckListener(VerifyCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        if (isChecked)
        {
            this.fragment.agreed = 1;
            return;
        }
        this.fragment.agreed = 0;
    }
}
