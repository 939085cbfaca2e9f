/*
 * A dialog button listener that opens the login screen by calling LoginActivity.launch with
 * MainActivity's context and the value 1.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class LoginClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.launch(activity.context,1);
    }
}
