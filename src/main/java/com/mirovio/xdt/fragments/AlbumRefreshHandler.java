/*
 * Connects pull gestures to album loading. Pulling down resets to page 1 and reloads with pageType
 * 1, which replaces the list. Pulling up requests the page after the last one loaded with pageType
 * 2, which appends.
 */
package com.mirovio.xdt.fragments;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class AlbumRefreshHandler extends MaterialRefreshListener {
    final AlbumFragment fragment;

    AlbumRefreshHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.page = 1;
        fragment.loadAlbums(fragment.page, 1);
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        fragment.loadAlbums(fragment.page + 1, 2);
    }
}
