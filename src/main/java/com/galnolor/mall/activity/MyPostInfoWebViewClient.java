package com.galnolor.mall.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyPostInfoWebViewClient extends WebViewClient {

	final MyPostInfoActivity activity;

	MyPostInfoWebViewClient(MyPostInfoActivity myPostInfoActivity) {
		activity = myPostInfoActivity;
	}

	/**
	 * Links on the current page's host load in the same WebView; other links open outside the app.
	 * Returning true keeps the system from handling the URL itself.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String str) {
		Uri target = Uri.parse(str);
		String current = view.getUrl();
		String host = current == null ? null : Uri.parse(current).getHost();
		if (host != null && host.equalsIgnoreCase(target.getHost())) {
			view.loadUrl(str);
			return true;
		}
		try {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, target));
		} catch (ActivityNotFoundException e) {
		}
		return true;
	}

}
