/*
 * Swaps ShowPostInfoActivity's progress bar and WebView while a page loads. Any progress below 100
 * shows the bar and hides the page, and 100 does the reverse. Each report sets both again, so a
 * later load hides the page until it reaches 100.
 */
package com.galnolor.mall.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ShowPostInfoChromeClient extends WebChromeClient {
	final ShowPostInfoActivity activity;

	ShowPostInfoChromeClient(ShowPostInfoActivity showPostInfoActivity) {
		activity = showPostInfoActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
			activity.webView.setVisibility(View.VISIBLE);
		} else {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.webView.setVisibility(View.GONE);
		}
	}
}
