/*
 * Handles one page of the album list. On code 1000 it records the returned page number, then
 * appends to or replaces the fragment's albumDates according to pageType. It saves them for the
 * uid through AlbumDao and reads the albums back as the list the adapter shows. Other codes show
 * the server message, request errors go to ErrorHandler, and on finish both refresh animations are
 * stopped.
 */
package com.mirovio.xdt.fragments;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.AllAlbumModel;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AlbumListCallback implements Callback.CommonCallback<String> {
    final AlbumFragment fragment;
    // 2 appends the loaded page, anything else replaces the list
    final int pageType;

    AlbumListCallback(AlbumFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String result) {
        AllAlbumModel model = TemplateParser.fromJson(result, AllAlbumModel.class);
        if(model.getCode() == 1000) {
            // The server's page number is the base for the next load-more, which asks for page +
            // 1.
            fragment.page = model.getPage_num();
            if(this.pageType == 2) {
                for (AllAlbumModel.AllAlbumDate date : model.getData()) {
                    fragment.albumDates.add(date);
                }
            } else {
                fragment.albumDates = model.getData();
            }

            AlbumDao.saveAlbums(fragment.uid, fragment.albumDates);
            fragment.albums = AlbumDao.getAlbumsByUid(fragment.uid);
            // A null read-back skips the detail loading and leaves the adapter as it was.
            if(fragment.albums != null) {
                fragment.loadAlbumDetails(model);
                fragment.adapter.setAlbums(fragment.albums);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            ShareUtils.showToast(fragment.getActivity(), model.getMsg());
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ErrorHandler.showError(fragment.getActivity(), ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // If the refresh layout is null, finishing touches no view.
        if (fragment.albumRefresh == null) {
            return;
        }
        fragment.albumRefresh.finishRefresh();
        fragment.albumRefresh.finishRefreshLoadMore();
    }
}
