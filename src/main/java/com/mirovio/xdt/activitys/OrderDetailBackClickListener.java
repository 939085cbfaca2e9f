/*
 * Closes OrderDetailActivity when its back view is clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class OrderDetailBackClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailBackClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
