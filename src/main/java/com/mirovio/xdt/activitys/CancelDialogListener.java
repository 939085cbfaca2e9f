/*
 * Dialog button handler for ChoosePictrueActivity whose click does nothing, so the button has no
 * effect beyond what the dialog itself does.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ChoosePictrueActivity activity;

    CancelDialogListener(ChoosePictrueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
