/*
 * Ends the loading state set by ForumFragment's resetWebView: the first progress report received
 * while the page is GONE, whatever its value, hides the progress bar and shows the page.
 */
package com.galnolor.mall.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ForumWebChromeClient extends WebChromeClient
{
    final ForumFragment fragment;
    
    ForumWebChromeClient(ForumFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Later reports find the page already visible and change nothing.
        if (fragment.webView.getVisibility() == View.GONE)
        {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.webView.setVisibility(View.VISIBLE);
        }
    }
}
