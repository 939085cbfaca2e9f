/*
 * On message 512 the sure button is made unclickable before any request, so it cannot fire twice.
 * With both order code and logistics name non-empty the order is shipped; otherwise the detail is
 * refreshed.
 */
package com.mirovio.xdt.activitys;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class UnfilledOrdersHandler extends Handler {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersHandler(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 512) {
            activity.btnSure.setClickable(false);
            if (!TextUtils.isEmpty(activity.orderCode) && !TextUtils.isEmpty(activity.logisticsName)) {
                activity.shipOrder();
            } else {
                activity.refreshOrderDetail();
            }
        }
    }
}
