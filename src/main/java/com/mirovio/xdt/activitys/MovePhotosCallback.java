/*
 * Applies the result of moving photos from one album path to another in ChoosePictrueActivity. On
 * a 1000 reply it moves the images locally through AlbumDao and reloads the album list into the
 * adapter. It then opens the album that was highlighted when the drag ended. A request failure
 * shows 移动失败.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class MovePhotosCallback implements Callback.CommonCallback<String> {
    final ChoosePictrueActivity activity;
    /**
     * sourcePath and targetPath go unchanged to AlbumDao.moveAlbumImages, together with the
     * activity's images.
     */
    final String sourcePath;
    final String targetPath;

    MovePhotosCallback(ChoosePictrueActivity activity, String sourcePath, String targetPath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        // Only code 1000 changes local data. Other codes are dropped without a message.
        if (bean.getCode() == 1000) {
            ShareUtils.showToast(activity, "移动成功");
            AlbumDao.moveAlbumImages(sourcePath, targetPath, activity.images);
            // 刷新相册列表数据
            activity.albums = AlbumDao.getAuthorizedAlbums(activity.context);
            // The adapter gets the reloaded list before notifyDataSetChanged, so the redraw uses
            // the new albums rather than the old list.
            activity.albumAdapter.albums = activity.albums;
            activity.albumAdapter.notifyDataSetChanged();
            // 刷新当前相册: the album dropped on is the one shown from now on
            activity.currentIndex = activity.albumAdapter.selectedPosition;
            // The index comes from the adapter's selectedPosition, which the drag listener set
            // while moving over the list.
            activity.loadAlbum(activity.currentIndex);
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        ShareUtils.showToast(activity, "移动失败");
    }

    @Override
    public void onCancelled(Callback.CancelledException exception) {
    }

    @Override
    public void onFinished() {

    }
}
