/*
 * Click listener that finishes the preview activity it was built with, closing that screen when
 * the bound view is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class CommPreviewCloseListener implements View.OnClickListener {
    private final CommPreviewActivity activity;

    CommPreviewCloseListener(CommPreviewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
