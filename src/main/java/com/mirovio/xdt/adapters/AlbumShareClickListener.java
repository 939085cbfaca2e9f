/*
 * Shares an album to the WEIXIN platform from the options popup, then closes the popup.
 */
package com.mirovio.xdt.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.utils.PrefsUtils;

class AlbumShareClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;
    final PopupWindow popupWindow;

    AlbumShareClickListener(AlbumAdapter adapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The album's wiki URL becomes the shared image.
        com.umeng.socialize.media.UMImage image = new com.umeng.socialize.media.UMImage(adapter.context, adapter.albums.get(position).getWiki_url());
        // The target URL comes from the album at selectedPosition, while the image, text and date
        // come from position. The title falls back to the default nickname when none is stored,
        // and adapter.shareListener gets the share result.
        new ShareAction((Activity) adapter.context).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN).withTargetUrl(adapter.albums.get(adapter.selectedPosition).getShareUrl())
                .setCallback(adapter.shareListener).withTitle("分享自" + PrefsUtils.getValue(XdtApplication.getAppContext(), "nickName", "新店图"))
                .withText(adapter.albums.get(position).getAlbumName() + "\n" + adapter.albums.get(position).getCreateDate())
                .withMedia(image).share();
        popupWindow.dismiss();
    }
}
