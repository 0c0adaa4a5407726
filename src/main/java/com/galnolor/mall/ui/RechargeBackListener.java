/*
 * Back button listener for RechargeFragment: it calls the hosting activity's onBackPressed, and
 * does nothing once the fragment has no activity.
 */
package com.galnolor.mall.ui;

import android.view.View;

final class RechargeBackListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeBackListener(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
