/*
 * Loads each link the about page follows back into the same web view.
 */
package com.mirovio.xdt.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutWebViewClient extends WebViewClient {
    final AboutActivity activity;

    AboutWebViewClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled here, after loadUrl has started it.
        return true;
    }
}
