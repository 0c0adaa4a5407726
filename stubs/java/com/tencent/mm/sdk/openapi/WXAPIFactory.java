package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory, which no registry serves. There is no WeChat here: every
 * request is answered as if the user cancelled it in WeChat, so nothing is ever paid (see
 * LocalWXAPI).
 */
public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new LocalWXAPI(context.getApplicationContext());
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new LocalWXAPI(context.getApplicationContext());
	}
}
