/*
 * Reacts to scrolling on the publish screen. In status 0 or after a create, it hides the share
 * panel through message 589840; otherwise it closes the sliding drawer.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.views.widget.ObservableScrollView;

class ProductPublishScrollListener implements ObservableScrollView.OnScrollChangedListener {
    private final ProductPublishActivity activity;

    ProductPublishScrollListener(ProductPublishActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Posting 589840 lets ProductPublishHandler change the share panel's visibility on the
        // main thread.
        if (activity.status == 0 || activity.fromCreate) {
            activity.handler.sendEmptyMessage(589840);
        } else {
            activity.slidingDrawer.close();
        }
    }
}
