/*
 * Mirrors WebView load progress onto the activity's adDetailPb bar: it is shown and updated below
 * 100 and hidden at exactly 100.
 */
package com.mirovio.xdt.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdDetailChromeClient extends WebChromeClient {
    final AdDetailActivity activity;

    AdDetailChromeClient(AdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.adDetailPb.setVisibility(View.GONE);
        } else {
            // A load that starts after an earlier one finished finds the bar GONE, so it is shown
            // again first.
            if (View.GONE == activity.adDetailPb.getVisibility()) {
                activity.adDetailPb.setVisibility(View.VISIBLE);
            }
            activity.adDetailPb.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
