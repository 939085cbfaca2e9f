/*
 * Click handler that finishes the AccountManageActivity it was constructed with, whatever view was
 * clicked, closing that screen.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class AccountManageFinishListener implements View.OnClickListener {
    final AccountManageActivity activity;

    AccountManageFinishListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
