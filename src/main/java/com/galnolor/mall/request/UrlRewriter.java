package com.galnolor.mall.request;

import com.android.volley.toolbox.HurlStack;

/**
 * Points the app's URLs at the server that the system property mall.server names: with it set
 * (e.g. http://127.0.0.1:8080), http(s)://HOST/path?q becomes <mall.server>/HOST/path?q. Unset,
 * URLs stay as they are.
 */
public final class UrlRewriter implements HurlStack.UrlRewriter {

	@Override
	public String rewriteUrl(String originalUrl) {
		return rewrite(originalUrl);
	}

	public static String rewrite(String url) {
		String server = System.getProperty("mall.server");
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		return url.replaceFirst("^https?://", server + "/");
	}
}
