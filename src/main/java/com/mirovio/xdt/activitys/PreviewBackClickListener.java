/*
 * Closes PreviewActivity when its back view is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewBackClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
