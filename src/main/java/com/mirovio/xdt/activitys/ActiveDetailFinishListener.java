/*
 * Click handler that finishes the ActiveDetailActivity passed to its constructor on any click,
 * whichever view fired.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class ActiveDetailFinishListener implements View.OnClickListener {
    final ActiveDetailActivity activity;

    ActiveDetailFinishListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
