package com.galnolor.mall.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
        // Loads links to the current page's host inside this WebView; other links go to another app.
        String current = view.getUrl();
        String host = Uri.parse(url).getHost();
        if (current != null && host != null && host.equalsIgnoreCase(Uri.parse(current).getHost()))
        {
            view.loadUrl(url);
            return true;
        }
        try
        {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (ActivityNotFoundException e)
        {
            // No app can open this link; it is not loaded here.
        }
        return true;
    }
}
