/*
 * Adapter callback that sets SoldOutFragment back to page 1 and reloads with pageType 1, so the
 * first page replaces the current list.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.adapters.AllCommAdapter;

class SoldOutRefreshListener implements AllCommAdapter.PopularizeClickListener {
    final SoldOutFragment fragment;

    SoldOutRefreshListener(SoldOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadList(fragment.page, 1);
    }
}
