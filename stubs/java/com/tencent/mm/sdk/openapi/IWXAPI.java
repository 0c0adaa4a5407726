package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API, which no registry serves (see WXAPIFactory).
 */
public interface IWXAPI {
	/**
	 * Stand-in only: the Intent extra (an int) that handleIntent reads as the answer's errCode;
	 * without it the answer is -2, the user cancelled.
	 */
	String EXTRA_ERR_CODE = "wxapi_err_code";

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
