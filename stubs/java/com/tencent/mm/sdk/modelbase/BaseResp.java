package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's response base class, which no registry serves: WeChat's answer to
 * a request. errCode is 0 for success, -1 for an error and -2 when the user cancelled; getType()
 * tells which request it answers (5: pay).
 */
public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
