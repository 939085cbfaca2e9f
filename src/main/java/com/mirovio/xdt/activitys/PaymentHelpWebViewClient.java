/*
 * A web view client for the payment help screen that loads links in the same view and leaves
 * certificate errors to the base class.
 */
package com.mirovio.xdt.activitys;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentHelpWebViewClient extends WebViewClient {
    final PaymentHelpActivity activity;

    PaymentHelpWebViewClient(PaymentHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // loadUrl starts the load in this view, and the base implementation's answer is then
        // returned unchanged.
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
