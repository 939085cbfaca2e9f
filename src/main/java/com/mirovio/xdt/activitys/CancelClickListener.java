/*
 * A dialog button listener for MainActivity whose onClick body is empty, so the click takes no
 * action here.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
