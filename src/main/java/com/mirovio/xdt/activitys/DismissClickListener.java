/*
 * A dialog button listener for MainActivity whose onClick body is empty, so clicks have no effect
 * here.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
