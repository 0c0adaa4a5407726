/*
 * Bridges a payment to RechargeFragment: onStart does nothing, and onResult passes the host, state
 * and PayResult to the fragment's static handlePayResult, where the outcome is handled.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.pay.PayListener;
import com.galnolor.mall.pay.PayResult;

final class ForwardingListener implements PayListener {
    final RechargeFragment host;
    private final double amount;

    ForwardingListener(RechargeFragment host, double amount) {
        super();
        this.host = host;
        this.amount = amount;
    }

    @Override
    public final void onStart() {  }

    @Override
    public final void onResult(int state, PayResult result) {
        RechargeFragment.handlePayResult(this.host, state, result);
    }
}
