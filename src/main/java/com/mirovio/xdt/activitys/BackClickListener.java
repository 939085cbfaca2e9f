package com.mirovio.xdt.activitys;

import android.view.View;

/**
 * Toolbar back button of the account screen: closes DepositAccountActivity.
 */
class BackClickListener implements View.OnClickListener {
    final DepositAccountActivity activity;

    BackClickListener(DepositAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
