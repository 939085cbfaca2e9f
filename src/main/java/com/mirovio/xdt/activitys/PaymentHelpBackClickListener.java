/*
 * Closes PaymentHelpActivity when its back view is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PaymentHelpBackClickListener implements View.OnClickListener {
    final PaymentHelpActivity activity;

    PaymentHelpBackClickListener(PaymentHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
