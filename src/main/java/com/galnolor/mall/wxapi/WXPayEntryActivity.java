/*
 * Receives WeChat pay results: the SDK passes each intent to this activity as event handler, and
 * onResp turns the result into a toast, a notify-order request or a recharge update before closing
 * the screen. onCreate and onNewIntent both hand the current intent to the same IWXAPI instance,
 * so an intent delivered to an existing instance is handled too.
 */
package com.galnolor.mall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.activity.BaseActivity;
import com.galnolor.mall.request.NotifyOrderRequest;
import com.galnolor.mall.ui.RechargeFragment;
import com.galnolor.mall.ui.TransparentDialogFragment;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent reports back through onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: response to a WeChat pay request
        if (resp.getType() == 5) {
            // Cancel (-2), error (-1) and any other error code close the screen at once. Success
            // from the pay screen closes it when the notify request returns, otherwise at once.
            if (resp.errCode == -2) {
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                finish();
            }
            if (resp.errCode == -1) {
                Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                finish();
            }
            if (resp.errCode == 0) {
                // the static field tells which screen started the payment
                if ("FromPayFragment".equals(MainApplication.deviceToken)) {
                    TransparentDialogFragment dialog = new TransparentDialogFragment();
                    NotifyOrderRequest request = new NotifyOrderRequest();
                    // The callback holds this activity so it can show the alert and finish it
                    // later.
                    request.requestNotifyOrder(new PayResultCallback(this, dialog));
                }
                // The else-if finishes for any marker other than the two known ones. A null marker
                // also lands there, since the literal's equals returns false.
                if ("FromRecharge".equals(MainApplication.deviceToken)) {
                    // Passes the success text to RechargeFragment through a static method.
                    RechargeFragment.setRechargeResult("充值成功");
                    Toast.makeText(this, "充值成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (!"FromPayFragment".equals(MainApplication.deviceToken)) {
                    finish();
                }
            } else if (resp.errCode != -1 && resp.errCode != -2) {
                Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
