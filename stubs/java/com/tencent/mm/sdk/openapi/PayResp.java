package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Part of the WeChat SDK stand-in: the answer to a pay request (type 5).
 */
final class PayResp extends BaseResp {
	@Override
	public int getType() {
		return 5;
	}
}
