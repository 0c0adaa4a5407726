package com.galnolor.mall.ui;

import android.widget.CompoundButton;

final class AgreementCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final PayPasswordFragment owner;

    AgreementCheckListener2(final PayPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean flag) {
        // Checked gives pendingType 1, unchecked 0. This value is sent with the new password and
        // saved as payMode.
        if(flag) {
            this.owner.pendingType = 1;
        }
        else {
            this.owner.pendingType = 0;
        }
    }
}
