package com.galnolor.mall.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyPostInfoWebViewClient extends WebViewClient {

	final MyPostInfoActivity activity;

	MyPostInfoWebViewClient(MyPostInfoActivity myPostInfoActivity) {
		activity = myPostInfoActivity;
	}

	/**
	 * Every link loads in the same WebView. Returning true keeps the system from handling the URL
	 * itself.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String str) {
		view.loadUrl(str);
		return true;
	}

}
