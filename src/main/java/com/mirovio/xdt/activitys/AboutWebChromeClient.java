/*
 * Drives the about screen's progress bar from the WebView's load progress. It hides the bar when
 * loading completes and shows and updates it otherwise.
 */
package com.mirovio.xdt.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutWebChromeClient extends WebChromeClient {
    private final AboutActivity activity;

    AboutWebChromeClient(AboutActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With no progress bar bound there is nothing to update, so only the default handling
        // runs.
        if (activity.aboutPb == null) {
            super.onProgressChanged(view, newProgress);
            return;
        }
        if (newProgress == 100) {
            activity.aboutPb.setVisibility(View.GONE);
        } else {
            // A load that starts after a finished one (say 100, then 10) reshows the bar before
            // setting its value.
            if (View.GONE == activity.aboutPb.getVisibility()) {
                activity.aboutPb.setVisibility(View.VISIBLE);
            }
            activity.aboutPb.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
