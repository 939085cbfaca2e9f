/*
 * Finishes PaymentFormsActivity when its back view is clicked, returning to the screen beneath it.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PaymentFormsBackClickListener implements View.OnClickListener {
    final PaymentFormsActivity activity;

    PaymentFormsBackClickListener(PaymentFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
