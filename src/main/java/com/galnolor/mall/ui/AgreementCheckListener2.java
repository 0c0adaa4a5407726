package com.galnolor.mall.ui;

import android.widget.CompoundButton;

final class AgreementCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final PayPasswordFragment owner;

    AgreementCheckListener2(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean flag) {
        // Checked gives state 1, unchecked 0. This value is sent with the new password and
        // saved as payMode.
        if(flag) {
            this.owner.state = 1;
        }
        else {
            this.owner.state = 0;
        }
    }
}
