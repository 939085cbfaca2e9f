/*
 * Closes the pricing screen when the close control is tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PricingCloseClickListener implements View.OnClickListener {
    private final PricingActivity activity;

    PricingCloseClickListener(PricingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
