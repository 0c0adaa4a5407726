/*
 * Moves focus on the pay-password screen when the third digit box changes. Any text sends focus
 * forward to the fourth box, and empty text, as when the digit is deleted or reset() clears the
 * box, sends it back to the second.
 */
package com.galnolor.mall.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PinDigit3Watcher
  implements TextWatcher
{
  PinDigit3Watcher(PayPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable edit) {
    if (!edit.toString().equals("")) {
      this.fragment.pinDigit4.requestFocus();
    }
    if (edit.toString().equals("")) {
      this.fragment.pinDigit2.requestFocus();
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}

  final PayPasswordFragment fragment;
}
