package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's text object, which no registry serves: the text a message shares.
 */
public final class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	public WXTextObject(String text) {
		this.text = text;
	}
}
