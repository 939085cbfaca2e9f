/*
 * Handles the server reply to deleting one album. Code 1000 removes the album from local storage
 * through AlbumDao, reloads the fragment's albums for its uid and hands them to the adapter. Any
 * other code shows the server message in a short toast. Errors and cancellation are ignored.
 */
package com.mirovio.xdt.fragments;

import android.widget.Toast;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AlbumDeleteCallback implements Callback.CommonCallback<String> {
    final AlbumFragment fragment;
    final String albumId;

    AlbumDeleteCallback(AlbumFragment fragment, String albumId) {
        this.fragment = fragment;
        this.albumId = albumId;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean baseBean = TemplateParser.fromJson(result, BaseBean.class);
        if(baseBean.getCode() == 1000) {
            AlbumDao.deleteAlbum(this.albumId);
            // Reloading from storage makes the shown list match what AlbumDao now holds, instead
            // of editing one entry.
            fragment.albums = AlbumDao.getAlbumsByUid(fragment.uid);
            fragment.adapter.setAlbums(fragment.albums);
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.context, baseBean.getMsg(), 0).show();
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
