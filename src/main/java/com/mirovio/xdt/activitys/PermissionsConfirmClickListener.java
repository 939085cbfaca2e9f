/*
 * Dialog button listener that ends PermissionsActivity with result code 1, which its caller
 * receives as the result.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class PermissionsConfirmClickListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsConfirmClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(1);
        activity.finish();
    }
}
