package com.mirovio.xdt.activitys;

import android.view.View;

/**
 * Back action for the preview. Only the image's visibility decides whether to restore the image
 * view or close.
 */
class PicPreviewToggleClickListener implements View.OnClickListener {
    final PicPreviewActivity activity;

    PicPreviewToggleClickListener(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // leave the web view and show the image with its buttons again, or close when already showing it
        if (activity.picCommPreviewImg.getVisibility() == View.GONE) {
            activity.picCommPreviewImg.setVisibility(View.VISIBLE);
            activity.picCommPreviewWebview.setVisibility(View.GONE);
            activity.fabMenu.setVisibility(View.VISIBLE);
            activity.previewButton.setVisibility(View.VISIBLE);
            activity.friendsButton.setVisibility(View.VISIBLE);
            activity.wechatButton.setVisibility(View.VISIBLE);
        } else {
            // The image is already visible, so this closes the screen.
            activity.finish();
        }
    }
}
