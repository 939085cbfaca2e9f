/*
 * Handles the server reply to a picture delete request for the selected album. On code 1000 it
 * removes each picture id listed in the shared buffer from the local album store, then reloads the
 * authorized albums and refreshes the adapter and the current album view, and shows a toast. Other
 * codes, errors and cancellation change nothing.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class DeletePictureCallback implements Callback.CommonCallback<String> {
    private final ChoosePictrueActivity activity;
    private final StringBuffer buffer;

    DeletePictureCallback(ChoosePictrueActivity activity, StringBuffer buffer) {
        this.activity = activity;
        this.buffer = buffer;
    }

    @Override
    public void onSuccess(String s) {
        BaseBean bean = TemplateParser.fromJson(s, BaseBean.class);
        if (bean.getCode() == 1000) {
            // The album id is read when the reply arrives, from whatever position the adapter has
            // selected at that moment.
            String id = activity.albums.get(activity.albumAdapter.selectedPosition).getAlbumId();
            // The buffer holds comma-separated ids, e.g. "7,9" gives ["7", "9"]; a trailing comma
            // adds no empty entry because split drops trailing empty strings.
            String[] split = buffer.toString().split(",");
            for (int i = 0; i < split.length; i++) {
                AlbumDao.deleteAlbumImage(id, split[i]);
            }
            // The list is reloaded after the deletions, and the adapter is pointed at the same new
            // list so both stay in step.
            activity.albums = AlbumDao.getAuthorizedAlbums(activity.context);
            activity.albumAdapter.albums = activity.albums;
            activity.albumAdapter.notifyDataSetChanged();
            activity.loadAlbum(activity.currentIndex);
            ShareUtils.showToast(activity, "删除成功");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {

    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
