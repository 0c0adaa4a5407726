/*
 * Payment method dialog listener for the first recharge card. It saves the tapped row as
 * selectedMethod for the next dialog and turns the row's label into a payment type constant. It
 * then calls requestRecharge for card index 0 with the fragment's pending amount, and closes the
 * dialog.
 */
package com.galnolor.mall.ui;

import android.content.DialogInterface;

final class RechargeModeListener implements DialogInterface.OnClickListener {
    final RechargeFragment fragment;

    RechargeModeListener(RechargeFragment rechargeFragment) {
        this.fragment = rechargeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.selectedMethod = which;
        String selected = this.fragment.payMethodNames[which];
        if ("支付宝充值".equals(selected)) {
            this.fragment.requestRecharge(0, this.fragment.rechargeAmount, 16755714);
        }
        if ("银联充值".equals(selected)) {
            this.fragment.requestRecharge(0, this.fragment.rechargeAmount, 16755715);
        }
        if ("微信充值".equals(selected)) {
            this.fragment.requestRecharge(0, this.fragment.rechargeAmount, 16755716);
        }
        dialog.dismiss();
        this.fragment.payDialog = null;
    }
}
