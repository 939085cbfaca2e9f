/*
 * Click handler that closes BindPhoneActivity by calling finish on it.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    FinishClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
