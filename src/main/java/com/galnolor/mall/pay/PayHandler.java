/*
 * Turns messages posted by the pay code into notifyResult calls: 16755969 carries an Alipay result
 * map, and 16755970 carries a balance-payment success text.
 */
package com.galnolor.mall.pay;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class PayHandler extends Handler
{
  final PayManager manager;

  PayHandler(PayManager payManager)
  {
    this.manager = payManager;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    int i = 200;
    switch (msg.what)
    {
    default:
      break;
    case 16755969:
      Object data = msg.obj;
      if ((null != msg.obj) && ((msg.obj instanceof HashMap))) {
        HashMap resultMap = (HashMap)msg.obj;

        String status = (String)resultMap.get("resultStatus");
        // Only resultStatus 9000 gives 200; any other or missing status gives -7, and the memo
        // text becomes the data. A non-map obj is passed on unchanged with 200.
        if ("9000".equals(status))
          i = 200;
        else {
          i = -7;
        }
        data = resultMap.get("memo");
      }
      this.manager.notifyResult(i, this.manager.currentPayCode, data);
      break;
    case 16755970:
      this.manager.notifyResult(200, this.manager.currentPayCode, msg.obj);
    }
  }
}
