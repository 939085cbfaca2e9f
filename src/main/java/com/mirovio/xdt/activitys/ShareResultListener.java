/*
 * Reports the outcome of a share started from PicPreviewActivity: success shows a fixed toast,
 * while errors and cancels are passed over silently.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.mirovio.xdt.utils.ShareUtils;

class ShareResultListener implements UMShareListener {
    final PicPreviewActivity activity;

    ShareResultListener(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // The activity's context is cast to Activity for the toast, so it must be one.
        ShareUtils.showToast((Activity) activity.context, "分享成功");
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {

    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }
}
