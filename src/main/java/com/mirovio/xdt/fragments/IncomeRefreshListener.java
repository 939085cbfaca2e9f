/*
 * Turns pull gestures into income-page requests: load-more asks for pageNum + 1 in mode 2, and
 * refresh resets pageNum to 1 and asks in mode 1; the response callback later sets pageNum.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;

class IncomeRefreshListener extends com.cjj.MaterialRefreshListener {
    final IncomeFragment fragment;

    IncomeRefreshListener(IncomeFragment incomeFragment1) {
        fragment = incomeFragment1;
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        fragment.loadIncomePage(fragment.pageNum + 1, 2);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.pageNum = 1;
        fragment.loadIncomePage(fragment.pageNum, 1);
    }
}
