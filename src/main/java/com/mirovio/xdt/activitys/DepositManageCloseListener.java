/*
 * Click listener that finishes the deposit management activity it was built with, closing that
 * screen when the bound view is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class DepositManageCloseListener implements View.OnClickListener {
    private final DepositManageActivity activity;

    DepositManageCloseListener(DepositManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
