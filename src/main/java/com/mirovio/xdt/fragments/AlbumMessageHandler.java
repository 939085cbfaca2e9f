/*
 * Dispatches messages for AlbumFragment by their what code. Code 1 with a true Boolean payload
 * opens the delete confirmation alert. Code 2 hides the loading indicator and creates an album
 * from the String payload. Code 74497 launches LoginActivity with 1, and 8208 stops the
 * pull-to-refresh animation. Other codes are ignored.
 */
package com.mirovio.xdt.fragments;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.activitys.LoginActivity;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.DensityUtils;

class AlbumMessageHandler extends Handler {
    final AlbumFragment fragment;

    AlbumMessageHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1) {
            // The payload must be a Boolean here; false shows nothing.
            boolean message = ((Boolean)msg.obj).booleanValue();
            if(message) {
                MessageDisplay loadingUtils = new MessageDisplay((Activity)fragment.context);
                loadingUtils.showAlert("提示", "此操作将会删除此相册下的所有商品,确定删除?", "确认删除", new AlbumDeleteConfirmListener(this), "暂不删除", new AlbumDeleteCancelListener(this));
            }
        } else if(msg.what == 2) {
            DensityUtils.dismissLoading(fragment.context);
            String cuid = (String)msg.obj;
            fragment.createAlbum(cuid);
        } else if(msg.what == 74497) {
            LoginActivity.launch(fragment.context, 1);
        } else if(msg.what == 8208) {
            fragment.albumRefresh.finishRefresh();
        }

    }
}
