/*
 * Receives the outcome of a UMeng share for an album adapter; its result, error and cancel
 * callbacks all take no action.
 */
package com.mirovio.xdt.adapters;

import com.umeng.socialize.UMShareListener;

class AlbumShareListener implements UMShareListener {
    final AlbumAdapter adapter;

    AlbumShareListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }
}
