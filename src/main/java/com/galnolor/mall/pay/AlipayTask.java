/*
 * Runs the Alipay SDK pay call on its own thread and posts the parsed result to PayManager's
 * handler, which turns it into a notifyResult call.
 */
package com.galnolor.mall.pay;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.galnolor.mall.device.DeviceInfo;

import java.util.HashMap;

final class AlipayTask
  implements Runnable
{
  private final String orderInfo;
  final PayManager manager;

  AlipayTask(PayManager payManager, String info) {
    this.manager = payManager;
    this.orderInfo = info;
  }

  @Override
  public final void run() {
    PayTask task = new PayTask(DeviceInfo.getInstance().getActivity());
    String resultText = task.pay(this.orderInfo);
    // Result items look like key={value}; separated by ';'
    HashMap result = new HashMap();
    if (!TextUtils.isEmpty(resultText)) {
      String[] segments = resultText.split(";");
      int j = segments.length;
      for (int k = 0; k < j; k++) {
        String segment = segments[k];
        // The key is the text before the first '=', and the value is the text between the first
        // '{' and the last '}'; resultStatus={9000} stores resultStatus mapped to 9000.
        result.put(segment.substring(0, segment.indexOf("=")),
                segment.substring(1 + segment.indexOf("{"), segment.lastIndexOf("}")));
      }

    }

    Message message = new Message();
    // PayHandler reads this what code as an Alipay result map.
    message.what = 16755969;
    message.obj = result;
    this.manager.handler.sendMessage(message);
  }
}
