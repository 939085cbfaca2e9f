/*
 * Click listener that finishes the deposit progress activity it was built with, closing that
 * screen when the bound view is tapped by the user.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class DepositProgressCloseListener implements View.OnClickListener {
    private final DepositProgressActivity activity;

    DepositProgressCloseListener(DepositProgressActivity depositProgressActivity) {
        this.activity = depositProgressActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
