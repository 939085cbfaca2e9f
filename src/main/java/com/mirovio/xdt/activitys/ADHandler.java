package com.mirovio.xdt.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler for the activity: messages with code 2097152 or 2097153 both make the
 * activity open its next screen, and any other code is ignored.
 */
class ADHandler extends Handler {
    private final ADActivity activity;

    ADHandler(ADActivity adActivity) {

        this.activity = adActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2097152:
                activity.openNextScreen();
                break;
            case 2097153:
                activity.openNextScreen();
                break;
        }
    }
}
