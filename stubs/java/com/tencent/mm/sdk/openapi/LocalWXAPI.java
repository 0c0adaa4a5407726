package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Part of the WeChat SDK stand-in: the user cancels every payment, and no message is sent. sendReq
 * answers a payment the way WeChat does, by starting the app's "<package>.wxapi.WXPayEntryActivity",
 * whose handleIntent call then gets a pay answer with errCode -2; any other request is not sent. A test may start that activity itself with
 * IWXAPI.EXTRA_ERR_CODE set to give another answer.
 */
final class LocalWXAPI implements IWXAPI {
	private final Context context;

	LocalWXAPI(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof PayReq)) {
			return false;
		}
		context.startActivity(new Intent()
				.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		BaseResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
		handler.onResp(resp);
		return true;
	}
}
