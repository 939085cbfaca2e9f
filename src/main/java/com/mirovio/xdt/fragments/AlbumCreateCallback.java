/*
 * Handles the server reply to an album-creation request. The JSON reply is parsed into an
 * AlbumModel, and AlbumDao turns it and the requested name into a stored AlbumBean. When that
 * works, the bean joins the fragment's shared albums list, the adapter redraws and a toast
 * confirms. Errors, cancellation and completion run no code.
 */
package com.mirovio.xdt.fragments;

import android.app.Activity;

import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.AlbumModel;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AlbumCreateCallback implements Callback.CommonCallback<String> {
    final AlbumFragment fragment;
    final String albumName;

    AlbumCreateCallback(AlbumFragment fragment, String albumName) {
        this.fragment = fragment;
        this.albumName = albumName;
    }

    @Override
    public void onSuccess(String result) {
        AlbumModel albumModel = TemplateParser.fromJson(result, AlbumModel.class);
        AlbumBean albumBean = AlbumDao.createAlbum(albumModel, this.albumName);
        // A null bean from AlbumDao leaves the list unchanged and shows no toast.
        if(albumBean != null) {
            fragment.albums.add(albumBean);
            fragment.adapter.setAlbums(fragment.albums);
            fragment.adapter.notifyDataSetChanged();
            ShareUtils.showToast((Activity)fragment.context, "创建成功");
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
