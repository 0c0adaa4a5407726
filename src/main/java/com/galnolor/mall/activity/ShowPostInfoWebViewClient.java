package com.galnolor.mall.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShowPostInfoWebViewClient extends WebViewClient {
	final ShowPostInfoActivity activity;

	ShowPostInfoWebViewClient(ShowPostInfoActivity sia) {
		activity = sia;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads every link inside this WebView instead of handing it to another app.
		view.loadUrl(url);
		return true;
	}
}
