/*
 * Opens the login screen when the pricing screen's handler receives message 560. Messages with any
 * other what value are ignored.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PricingLoginRedirectHandler extends Handler {
    private final PricingActivity activity;

    PricingLoginRedirectHandler(PricingActivity activity) {

        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 560) {

            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
