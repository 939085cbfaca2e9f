/*
 * Drives the activity's progress bar from WebView load progress: while loading, the bar is shown
 * and set to the current value, and once progress reaches 100 it is hidden.
 */
package com.mirovio.xdt.activitys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActiveDetailChromeClient extends WebChromeClient {

    final ActiveDetailActivity activity;

    ActiveDetailChromeClient(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.activePb.setVisibility(View.GONE);
        } else {
            // A new load starting after a finished one finds the bar GONE, so it is made visible
            // again before being updated.
            if (View.GONE == activity.activePb.getVisibility()) {
                activity.activePb.setVisibility(View.VISIBLE);
            }
            activity.activePb.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
