/*
 * Closes PictureTidyActivity when its back view is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PictureTidyBackClickListener implements View.OnClickListener {
    final PictureTidyActivity activity;

    PictureTidyBackClickListener(PictureTidyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
