/*
 * Clicking the snapshot view undoes what message 4112 set up: the editor is shown again, the photo
 * view is hidden, and the snapshot bitmap is recycled.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final TemplateEditActivity activity;

    PhotoClickListener(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.templateEditRl.setVisibility(View.VISIBLE);
        activity.photoView.setVisibility(View.GONE);
        // The pixels are recycled before the reference is cleared, so the field holds no bitmap
        // afterwards.
        activity.snapshotBitmap.recycle();
        activity.snapshotBitmap = null;
    }
}
