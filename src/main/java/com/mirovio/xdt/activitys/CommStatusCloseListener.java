/*
 * Click listener that finishes the status activity it was built with, closing that screen when the
 * bound view is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class CommStatusCloseListener implements View.OnClickListener {
    private final CommStatusActivity activity;

    CommStatusCloseListener(CommStatusActivity CommStatusActivity) {
        this.activity = CommStatusActivity;

    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
