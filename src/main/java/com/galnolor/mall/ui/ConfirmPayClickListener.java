/*
 * Handles a click on the pay-password screen's forget view. It first hides the soft keyboard for
 * each of the two given input fields that is not null. It then hands control back to the host
 * activity: a SettingActivity switches to the pay-password fragment type, a PayActivity closes its
 * menu, and any other host gets only the keyboard hiding.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galnolor.mall.activity.PayActivity;
import com.galnolor.mall.activity.SettingActivity;

final class ConfirmPayClickListener implements View.OnClickListener {
  ConfirmPayClickListener(PayPasswordFragment fragment, EditText codeText, EditText confirmText) {
    this.fragment = fragment;
    this.codeText = codeText;
    this.confirmText = confirmText;
  }

  @Override
  public final void onClick(View v) {
    if (this.codeText != null) {
      InputMethodManager inputMethodManager = (InputMethodManager)this.fragment.getActivity().getSystemService("input_method");
      inputMethodManager.hideSoftInputFromWindow(this.codeText.getWindowToken(), 0);
    }

    if (this.confirmText != null) {
      InputMethodManager inputMethodManager = (InputMethodManager)this.fragment.getActivity().getSystemService("input_method");
      inputMethodManager.hideSoftInputFromWindow(this.confirmText.getWindowToken(), 0);
    }

    if (this.fragment.getActivity() != null) {
      // TYPE_PAY_PASSWORD is the static value 7 declared on PayPasswordFragment; the two
      // instanceof checks are independent of each other.
      if ((this.fragment.getActivity() instanceof SettingActivity)) {
        ((SettingActivity)this.fragment.getActivity()).showFragment(PayPasswordFragment.TYPE_PAY_PASSWORD);
      }
      if ((this.fragment.getActivity() instanceof PayActivity)) {
        ((PayActivity)this.fragment.getActivity()).closeMenu();
      }
    }
  }

  private final EditText codeText;
  private final EditText confirmText;
  final PayPasswordFragment fragment;
}
