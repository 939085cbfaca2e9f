package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.o;

class AlbumRefreshHandler extends o {
    final AlbumFragment fragment;

    AlbumRefreshHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        // Resets to page 1 and reloads albums in replace mode (1).
        fragment.page = 1;
        fragment.loadAlbums(fragment.page, 1);
    }

    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
        super.b(materialRefreshLayout);
        // Requests the page after page in append mode (2), so page 1 loads 2.
        fragment.loadAlbums(fragment.page + 1, 2);
    }
}
