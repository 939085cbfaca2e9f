/*
 * WebView client that handles link navigation by loading each requested URL into the same WebView,
 * so taps on links stay inside the preview.
 */
package com.mirovio.xdt.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommPreviewWebViewClient extends WebViewClient {
    private final CommPreviewActivity activity;

    CommPreviewWebViewClient(CommPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // The URL has already been passed to loadUrl here; the base class decides the returned
        // flag.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
