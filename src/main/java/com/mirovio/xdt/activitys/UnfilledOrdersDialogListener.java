/*
 * Dialog button listener for UnfilledOrdersActivity whose onClick takes no action for any button
 * index.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class UnfilledOrdersDialogListener implements DialogInterface.OnClickListener {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersDialogListener(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
