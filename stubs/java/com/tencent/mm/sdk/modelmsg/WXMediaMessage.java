package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's shared message, which no registry serves: a title and a
 * description around the shared object.
 */
public final class WXMediaMessage {
	public String title;
	public String description;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject object) {
		mediaObject = object;
	}

	/**
	 * What a message carries; here only text.
	 */
	public interface IMediaObject {
	}
}
