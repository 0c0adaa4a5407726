package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base class, which no registry serves: a request that
 * IWXAPI.sendReq hands to WeChat.
 */
public abstract class BaseReq {
}
