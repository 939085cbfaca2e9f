/*
 * Click handler that calls the activity's checkLoginAndNavigate instead of finishing it directly,
 * whatever view was clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class AdDetailBackListener implements View.OnClickListener {
    final AdDetailActivity activity;

    AdDetailBackListener(AdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkLoginAndNavigate();
    }
}
