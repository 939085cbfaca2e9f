/*
 * Adapter callback that resets SellFragment to page 1 and reloads with pageType 1, so the first
 * page replaces whatever was listed.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.adapters.AllCommAdapter;

class SellPopularizeListener implements AllCommAdapter.PopularizeClickListener {
    final SellFragment fragment;

    SellPopularizeListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadList(fragment.page, 1);
    }
}
