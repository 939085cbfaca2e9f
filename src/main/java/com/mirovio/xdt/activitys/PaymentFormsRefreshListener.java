package com.mirovio.xdt.activitys;

import com.cjj.MaterialRefreshLayout;

/**
 * Drives paging of the payment list through PaymentListCallback.
 */
class PaymentFormsRefreshListener extends com.cjj.MaterialRefreshListener {
    final PaymentFormsActivity activity;

    PaymentFormsRefreshListener (PaymentFormsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Starts over at page 1 in mode 1, which replaces the list.
        activity.page = 1;
        activity.loadPayments(activity.page, 1);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        // Asks for the page after page. PaymentListCallback advances page once that page has come,
        // so a failed request is asked for again.
        activity.loadPayments(activity.page + 1, 2);
    }
}
