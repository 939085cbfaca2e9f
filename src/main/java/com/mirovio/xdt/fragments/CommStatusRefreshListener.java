/*
 * Turns pull gestures into order-page requests: load-more asks the fragment for page + 1 in mode
 * 2, which appends, and refresh resets page to 1 and asks in mode 1, which replaces.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;

class CommStatusRefreshListener extends com.cjj.MaterialRefreshListener {
    final CommStatusFragment fragment;

    CommStatusRefreshListener(CommStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        // page is not raised here; the response callback sets it from page_num, so from page 3
        // this asks for 4.
        fragment.loadOrders(String.valueOf(fragment.status), fragment.page + 1, 2);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.page = 1;
        fragment.loadOrders(String.valueOf(fragment.status), fragment.page, 1);
    }
}
