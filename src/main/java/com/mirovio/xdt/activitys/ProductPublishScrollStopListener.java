/*
 * Reshows the publish screen's share panel through message 589841 when scrolling stops, under the
 * same condition that hid it.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.views.widget.ObservableScrollView;

class ProductPublishScrollStopListener implements ObservableScrollView.OnScrollStoppedListener {
    private final ProductPublishActivity activity;

    ProductPublishScrollStopListener(ProductPublishActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onScrollStopped(ObservableScrollView source) {
        // Status 0 or fromCreate matches ProductPublishScrollListener, so each hide is paired with
        // this show.
        if (activity.status == 0 || activity.fromCreate) {
            activity.handler.sendEmptyMessage(589841);
        }
    }
}
