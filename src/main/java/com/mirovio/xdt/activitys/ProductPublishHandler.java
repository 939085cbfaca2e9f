/*
 * Main-thread handler for the publish screen, keyed on msg.what. 131088 collects uploaded image
 * URLs and publishes once all images are in. 131104 swaps the create controls for the share panel,
 * and 131136 opens login. 589840 and 589841 hide and reshow the share panel while scrolling.
 */
package com.mirovio.xdt.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mirovio.xdt.utils.ShareUtils;

class ProductPublishHandler extends Handler {
    private final ProductPublishActivity activity;

    ProductPublishHandler(ProductPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        if (msg.what == 131088) {

            // The uploader sends this message and then increments uploadIndex. With three bitmaps,
            // the third URL is handled when uploadIndex is 3, which triggers publishComm.
            String shareUrl = (String) msg.obj;
            activity.shareUrls.add(shareUrl);

            if (activity.uploadIndex == activity.bitmapList.size()) {
                activity.publishComm(activity.shareUrls);
            }

        } else if (msg.what == 131104) {

            // Sent after a successful create: the create button and drawer are hidden and the
            // share panel slides into view.
            activity.btnCreate.setVisibility(View.GONE);
            activity.slidingDrawer.setVisibility(View.GONE);
            ShareUtils.slideUp(activity.shareLayout);
            activity.shareLayout.setVisibility(View.VISIBLE);

        } else if (msg.what == 131136) {

            // Opens login with mode 1.
            LoginActivity.launch(activity.context, 1);
        } else if (msg.what == 589840) {

            // 589840 comes from ProductPublishScrollListener and 589841 from
            // ProductPublishScrollStopListener.
            activity.shareLayout.setVisibility(View.GONE);

        } else if (msg.what == 589841) {

            activity.shareLayout.setVisibility(View.VISIBLE);
        }
    }
}
