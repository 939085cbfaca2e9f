package com.mirovio.xdt.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Dismisses the loading dialog on message 0x110, which LogisticsCallback sends on success,
 * error and cancel.
 */
class OrderDetailHandler extends Handler {
    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x110) {
            activity.loadingDialog.dismiss();
        }
    }
}
