/*
 * Opens MainActivity's drawer from the left edge when the bound view is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.Gravity;
import android.view.View;

class OpenDrawerClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainDrawer.openDrawer(Gravity.LEFT);
    }
}
