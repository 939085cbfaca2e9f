package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.o;

class WithdrawRefreshHandler extends o {
    final WithdrawFragment fragment;

    WithdrawRefreshHandler(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // Resets to page 1 and reloads in replace mode (1).
        fragment.currentPage = 1;
        fragment.loadWithdrawList(fragment.currentPage, 1);
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        super.b(materialRefreshLayout);
        // Requests the page after currentPage in append mode (2), so currentPage 2 loads 3.
        fragment.loadWithdrawList(fragment.currentPage + 1, 2);
    }
}
