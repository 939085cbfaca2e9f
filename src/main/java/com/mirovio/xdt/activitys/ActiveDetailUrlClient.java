/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded in place and
 * reported as handled, so no other app opens it.
 */
package com.mirovio.xdt.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActiveDetailUrlClient extends WebViewClient {
    final ActiveDetailActivity activity;

    ActiveDetailUrlClient(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
