/*
 * Forwards upload progress to the publish screen's upload dialog.
 */
package com.mirovio.xdt.activitys;

import com.qiniu.android.storage.UpProgressHandler;

class ProductPublishUploadProgressListener implements UpProgressHandler {
    private final ProductPublishActivity activity;

    ProductPublishUploadProgressListener(ProductPublishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void progress(String key, double percent) {

        // The percent is passed as String.valueOf of the double, e.g. 0.5 becomes "0.5".
        activity.uploadDialog.updateProgress(String.valueOf(percent));
    }
}
