/*
 * Receives Umeng share callbacks and shows a success toast on the activity when sharing completes.
 * Errors and cancellations do nothing. The task constructor takes the activity from the task's
 * owning ShareUtils.
 */
package com.mirovio.xdt.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {

    public ShareResultListener(ShareUtils.ShareImageTask task) {
        this(task.owner.activity);
    }

    public ShareResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ShareUtils.showToast(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    private final Activity activity;
}
