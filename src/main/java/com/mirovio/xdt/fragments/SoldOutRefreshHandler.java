package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.o;

class SoldOutRefreshHandler extends o {
    final SoldOutFragment fragment;

    SoldOutRefreshHandler(SoldOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // Resets paging and reloads page 1 in replace mode (1).
        fragment.page = 1;
        fragment.loadList(fragment.page, 1);
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        super.b(materialRefreshLayout);
        // Requests the page after the stored one in append mode (2), so page 3 loads 4.
        fragment.loadList(fragment.page + 1, 2);
    }
}
