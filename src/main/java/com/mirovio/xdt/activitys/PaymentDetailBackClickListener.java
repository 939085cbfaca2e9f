/*
 * Finishes PaymentDetailActivity when its back view is clicked, returning to the screen beneath
 * it.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PaymentDetailBackClickListener implements View.OnClickListener {
    final PaymentDetailActivity activity;

    PaymentDetailBackClickListener(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
