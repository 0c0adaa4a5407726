/*
 * Callback for the SMS code request sent by VerifyCodeFragment2: onStart2 starts the countdown on
 * the send button, and onResult shows a toast only on code 1. Failures show nothing, and nothing
 * here stops the countdown once started.
 */
package com.galnolor.mall.ui;

import android.widget.Toast;

import com.galnolor.mall.R;
import com.galnolor.mall.content.callback.ResultCallback;

final class SendCodeCallback2
  implements ResultCallback
{
  SendCodeCallback2(VerifyCodeFragment2 fragment, CodeCountDownTimer timer)
  {
    this.fragment = fragment;
    this.timer = timer;
  }

  @Override
  public final void onResult(int code, Object result)
  {
    if (code == 1) {
      Toast.makeText(this.fragment.getActivity(), R.string.code_sent, Toast.LENGTH_SHORT).show();
    }
  }

  private final CodeCountDownTimer timer;

  @Override
  public final void onStart2()
  {
    this.timer.start();
  }

  final VerifyCodeFragment2 fragment;
}
