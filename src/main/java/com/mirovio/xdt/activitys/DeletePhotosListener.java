/*
 * Confirm-button handler that passes the StringBuffer of paths given at construction to
 * ChoosePictrueActivity.deleteImages.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

class DeletePhotosListener implements DialogInterface.OnClickListener {
    final ChoosePictrueActivity activity;
    final StringBuffer selectedPaths;

    DeletePhotosListener(ChoosePictrueActivity activity, StringBuffer selectedPaths) {
        this.activity = activity;
        this.selectedPaths = selectedPaths;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteImages(selectedPaths);
    }
}
