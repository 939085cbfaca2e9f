/*
 * Click listener that finishes the logistics choice activity it was built with, closing that
 * screen when the bound view is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class LogisticsCloseListener implements View.OnClickListener {
    private final LogisticsChooseActivity activity;

    LogisticsCloseListener(LogisticsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
