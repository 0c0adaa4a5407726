/*
 * Decides what the exchange button on the detail screen does. With no saved address it offers to
 * open the address screen. When RequestManager reports running, it checks the fragment's points
 * and stock and shows a confirm, out-of-stock or not-enough-points dialog. Otherwise it opens
 * LoginActivity. Only the confirm dialog has a listener, ExchangeConfirmListener, which places the
 * order.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.view.View;

import com.galnolor.mall.R;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.request.RequestManager;

final class ExchangeClickListener implements View.OnClickListener {
    final ExchangeDetailFragment fragment;

    ExchangeClickListener(final ExchangeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The address is checked before the login state, so an address flag of 0 always prompts
        // for an address first.
        if (UserPrefs.getInstance(fragment.getActivity()).getUserInfo().address == 0) {
            new ConfirmDialogFragment("提示", "您尚未设置收货地址,是否现在设置？", true, new AddressDialogListener(this)).show(fragment.getActivity().getSupportFragmentManager(), "");
        } else if (RequestManager.getInstance().running) {
            // quantity comes from the fragment's constructor and pointsRequired from
            // ProductDetailCallback. For example, quantity 300 against a 500-point item with stock
            // 2 fails this test, skips the stock test, and lands in the not-enough-points branch.
            if (fragment.quantity >= fragment.pointsRequired && fragment.stock > 0) {
                new ConfirmDialogFragment(fragment.getActivity().getString(R.string.exchange_confirm_title), fragment.getActivity().getString(R.string.exchange_confirm_hint), true, new ExchangeConfirmListener(this)).show(fragment.getActivity().getSupportFragmentManager(), "");
            } else if (fragment.stock <= 0) {
                new ConfirmDialogFragment(fragment.getActivity().getString(R.string.exchange_confirm_title), fragment.getActivity().getString(R.string.exchange_insufficent), false, null).show(fragment.getActivity().getSupportFragmentManager(), "");
            } else if (fragment.quantity < fragment.pointsRequired) {
                new ConfirmDialogFragment(fragment.getActivity().getString(R.string.exchange_confirm_title), fragment.getActivity().getString(R.string.exchange_quantity_insufficient), false, null).show(fragment.getActivity().getSupportFragmentManager(), "");
            }
        } else {
            final Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
