/*
 * Keeps navigation inside the ad WebView: every requested URL is loaded in the same view and
 * returned as handled.
 */
package com.mirovio.xdt.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdDetailUrlClient extends WebViewClient {
    final AdDetailActivity activity;

    AdDetailUrlClient(AdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
