/*
 * Click listener that finishes the feedback activity it was built with, closing that screen when
 * the bound view is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class FaceBackCloseListener implements View.OnClickListener {
    private final FaceBackActivity activity;

    FaceBackCloseListener(FaceBackActivity faceBackActivity) {
        this.activity = faceBackActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
