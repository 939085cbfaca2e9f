/*
 * Turns pull gestures into WithdrawFragment page loads: pulling down reloads page 1 with mode 1,
 * and pulling up asks for the next page with mode 2.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class WithdrawRefreshListener extends MaterialRefreshListener {
    final WithdrawFragment fragment;

    WithdrawRefreshListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.currentPage = 1;
        fragment.loadWithdrawList(fragment.currentPage, 1);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        // currentPage is not advanced here; the request only asks for the page after it.
        fragment.loadWithdrawList(fragment.currentPage + 1, 2);
    }
}
