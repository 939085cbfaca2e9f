/*
 * Back button listener that closes MineOrderActivity by calling finish on it.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class MineOrderBackClickListener implements View.OnClickListener {
    final MineOrderActivity activity;

    MineOrderBackClickListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
