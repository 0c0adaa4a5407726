/*
 * Receives the result of the third registration request sent by PasswordFragment2: onStart2 shows
 * a transparent progress dialog and onResult dismisses it. On code 1 it notifies the fragment's
 * listener and, for a Message2 result, replaces the stored user record with one filled from the
 * response and the fragment.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.account.UserAccount;
import com.galnolor.mall.account.UserPrefs;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.Message2;

final class PasswordCallback
  implements ResultCallback
{

  PasswordCallback(PasswordFragment2 fragment, TransparentDialogFragment dialog, String phone) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.phone = phone;
  }

  @Override
  public final void onResult(int code, Object result) {
    this.dialog.dismiss();
    // The dialog is dismissed before this check, so it does not stay up when the fragment has
    // detached.
    if (this.fragment.getActivity() == null) {
      return;
    }
    if (code == 1) {
      if (this.fragment.listener != null) {
        this.fragment.listener.onStart3();
      }
      if ((result instanceof Message2))
      {
        Message2 response = (Message2)result;

        UserPrefs.getInstance(this.fragment.getActivity()).clearUserInfo();
        UserAccount account = UserPrefs.getInstance(this.fragment.getActivity()).getUserInfo();

        // telNumber takes the fragment's password field, which is set through setPassword.
        // password takes the string this callback was built with, which PasswordFragment2 passes
        // as the entered password.
        account.userName = response.text;
        account.telNumber = this.fragment.password;
        account.password = this.phone;
        account.level = response.extra;
        account.points = response.code;

        UserPrefs.getInstance(this.fragment.getActivity()).saveUserInfo(account);
      }
    }
  }

  private final TransparentDialogFragment dialog;

  final PasswordFragment2 fragment;

  private final String phone;

  @Override
  public final void onStart2()
  {
    this.dialog.show(this.fragment.getChildFragmentManager(), "");
  }
}
