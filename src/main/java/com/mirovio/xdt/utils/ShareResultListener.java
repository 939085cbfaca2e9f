package com.mirovio.xdt.utils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

    public ShareResultListener(ShareUtils.ShareImageTask task) {
        this.task = task;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ShareUtils.showToast(task.owner.activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    private final ShareUtils.ShareImageTask task;
}
