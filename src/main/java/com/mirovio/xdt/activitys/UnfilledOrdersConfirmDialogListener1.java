/*
 * Dialog button listener that does not act directly but posts empty message 512 to
 * activity.handler. UnfilledOrdersHandler is the handler shown that reacts to 512.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class UnfilledOrdersConfirmDialogListener1 implements DialogInterface.OnClickListener {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersConfirmDialogListener1(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handler.sendEmptyMessage(512);
    }
}
