/*
 * Click listener that closes the AccountBindingActivity it was built with by calling finish,
 * whichever view was clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class AccountBindingFinishListener implements View.OnClickListener {
    final AccountBindingActivity activity;

    AccountBindingFinishListener(AccountBindingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
