/*
 * Reports a network error from the confirm_order request as result -5 with the current pay code,
 * which also clears the busy flag.
 */
package com.galnolor.mall.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PayErrorListener
  implements Response.ErrorListener
{
  final PayManager manager;

  PayErrorListener(PayManager payManager)
  {
    this.manager = payManager;
  }

  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    this.manager.notifyResult(-5, this.manager.currentPayCode, null);
  }
}
