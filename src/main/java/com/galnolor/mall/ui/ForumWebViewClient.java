package com.galnolor.mall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 社区WebViewClient
 */
final class ForumWebViewClient extends WebViewClient
{
    final ForumFragment fragment;
    
    ForumWebViewClient(ForumFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
