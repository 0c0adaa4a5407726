/*
 * Result handler for the second registration request: on code 1 it passes the fragment's phone
 * number to its StateListener through onStopWith, and its empty onStart2 means no progress is
 * shown.
 */
package com.galnolor.mall.ui;

import com.galnolor.mall.content.callback.ResultCallback;

final class VerifyCodeCallback
  implements ResultCallback
{
  VerifyCodeCallback(VerifyCodeFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(int code, Object result)
  {
    if ((code == 1) && (this.fragment.listener != null)) {
      this.fragment.listener.onStopWith(this.fragment.phone);
    }
  }

  final VerifyCodeFragment2 fragment;

  @Override
  public final void onStart2() {}
}
