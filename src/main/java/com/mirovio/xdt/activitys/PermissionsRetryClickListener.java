/*
 * Dialog button listener that makes PermissionsActivity request its permissions again through
 * retryPermissions.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class PermissionsRetryClickListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsRetryClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryPermissions();
    }
}
