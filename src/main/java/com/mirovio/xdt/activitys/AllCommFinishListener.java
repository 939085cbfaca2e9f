/*
 * Click handler that finishes the AllCommActivity given to its constructor, on any click of the
 * view it is attached to.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class AllCommFinishListener implements View.OnClickListener {
    final AllCommActivity activity;

    AllCommFinishListener(AllCommActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
