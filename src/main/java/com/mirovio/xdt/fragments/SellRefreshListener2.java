package com.mirovio.xdt.fragments;

import com.mirovio.xdt.adapters.AllCommAdapter;

/**
 * Reloads the sell list from page 1 in replace mode (1).
 */
class SellRefreshListener2 implements AllCommAdapter.PopularizeClickListener {
    final SellFragment fragment;

    SellRefreshListener2(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadList(fragment.page, 1);
    }
}
