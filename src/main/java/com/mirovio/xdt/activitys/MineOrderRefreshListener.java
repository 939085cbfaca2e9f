/*
 * Drives paging of MineOrderActivity's order list from pull-to-refresh gestures.
 */
package com.mirovio.xdt.activitys;

import com.cjj.MaterialRefreshLayout;

class MineOrderRefreshListener extends com.cjj.MaterialRefreshListener {
    final MineOrderActivity activity;

    MineOrderRefreshListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Refresh resets pageNo to 1 and loads that page in mode 1, which replaces the list.
        activity.pageNo = 1;
        activity.loadOrders(activity.pageNo, 1);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        // Load-more asks for the next page in mode 2; OrderListCallback then sets pageNo from the
        // reply.
        activity.loadOrders(activity.pageNo + 1, 2);
    }
}
