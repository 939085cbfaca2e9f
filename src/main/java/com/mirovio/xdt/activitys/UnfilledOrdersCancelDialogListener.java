/*
 * Dialog button listener for UnfilledOrdersActivity whose onClick does nothing with the dialog or
 * the button index.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class UnfilledOrdersCancelDialogListener implements DialogInterface.OnClickListener {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersCancelDialogListener(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
