/*
 * Click listener that closes the UnfilledOrdersActivity it holds by calling finish on any click.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class UnfilledOrdersFinishListener implements View.OnClickListener {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersFinishListener(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
