/*
 * Receives the image list for one album. The JSON reply is parsed into an AlbumImagesBean, stored
 * under the album id through AlbumDao, and the fragment's adapter is told to redraw. Failures are
 * only logged at debug level under the AlbumFragment class.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.AlbumImagesBean;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AlbumImagesCallback implements Callback.CommonCallback<String> {
    final AlbumFragment fragment;
    final String albumId;

    AlbumImagesCallback(AlbumFragment fragment, String albumId) {
        this.fragment = fragment;
        this.albumId = albumId;
    }

    @Override
    public void onSuccess(String result) {
        AlbumImagesBean imagesBean = TemplateParser.fromJson(result, AlbumImagesBean.class);
        AlbumDao.saveAlbumImages(this.albumId, imagesBean);
        // Only a redraw is triggered; the fragment's albums list itself is not reloaded here.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.debug(AlbumFragment.class, ex.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
