/*
 * Shows the progress bar in place of the web view while a page loads, and swaps back when progress
 * reaches 100. Any later value below 100 hides the web view again.
 */
package com.galnolor.mall.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MyPostInfoChromeClient extends WebChromeClient {

	final MyPostInfoActivity activity;

	MyPostInfoChromeClient(MyPostInfoActivity myPostInfoActivity) {
		activity = myPostInfoActivity;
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
