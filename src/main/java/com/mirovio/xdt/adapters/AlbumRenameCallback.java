/*
 * Handles the server reply to an album rename started by AlbumHandler. On a code of 1000 it
 * renames the album in AlbumDao, updates the card and refreshes the list; on error it shows a
 * failure toast.
 */
package com.mirovio.xdt.adapters;

import android.app.Activity;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class AlbumRenameCallback implements Callback.CommonCallback<String> {
    final AlbumHandler handler;
    final String newName;

    AlbumRenameCallback(AlbumHandler handler, String newName) {
        this.handler = handler;
        this.newName = newName;
    }

    @Override
    public void onSuccess(String result) {
        // A reply with any other code changes nothing and shows no toast, though the dialog still
        // closes in onFinished.
        if (TemplateParser.fromJson(result, BaseBean.class).getCode() == 1000) {
            // selectedPosition is read again here, so it must still point at the renamed album
            // when the reply arrives.
            AlbumDao.renameAlbum(handler.adapter.albums.get(handler.adapter.selectedPosition).getAlbumId(), newName);
            // The card takes the new name in the list the album screen shares with this adapter.
            handler.adapter.albums.get(handler.adapter.selectedPosition).setAlbumName(newName);
            handler.adapter.notifyDataSetChanged();
            ShareUtils.showToast((Activity) handler.adapter.context, "修改成功");
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ShareUtils.showToast((Activity) handler.adapter.context, "修改失败");
    }

    @Override
    public void onFinished() {
        // Closes the loading dialog AlbumHandler opened for this rename.
        DensityUtils.dismissLoading(handler.adapter.context);
    }
}
