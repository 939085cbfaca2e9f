/*
 * Opens the login screen in mode 1 when a message whose what is 1025 reaches this handler;
 * ShareUtils hands such a handler, together with that code, to LoginTipDialog.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.activitys.LoginActivity;

final class LoginHandler extends Handler {

    final Context context;

    LoginHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1025) {
            LoginActivity.launch(context, 1);
        }
    }
}
