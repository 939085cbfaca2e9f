/*
 * Connects pull gestures to SoldOutFragment loading. Pulling down resets to page 1 and reloads
 * with pageType 1, which replaces the list. Pulling up requests the page after the last one loaded
 * with pageType 2, which appends.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class SoldOutRefreshHandler extends MaterialRefreshListener {
    final SoldOutFragment fragment;

    SoldOutRefreshHandler(SoldOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.page = 1;
        fragment.loadList(fragment.page, 1);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        fragment.loadList(fragment.page + 1, 2);
    }
}
