/*
 * Receives the account load that RechargeFragment.onCreateView starts. A code of 1 with a
 * PaymentInfo is stored as rechargeConfig and fills the three cards, while a code of -1 is stored
 * in errorCode, so later card taps show a network error. Any other code leaves the fragment
 * unchanged.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.PaymentInfo;

final class RechargeCallback implements ResultCallback {
    final RechargeFragment owner;

    RechargeCallback(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(int i, Object obj) {
        if (i > 0) {
            if (i == 1 && (obj instanceof PaymentInfo)) {
                this.owner.rechargeConfig = (PaymentInfo) obj;
                if (this.owner.rechargeConfig != null) {
                    this.owner.showRechargeConfig();
                }
            }
        } else if (i == -1) {
            this.owner.errorCode = i;
        }
    }
}
