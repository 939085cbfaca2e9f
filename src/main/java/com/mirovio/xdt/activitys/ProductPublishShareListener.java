/*
 * Receives share results on the publish screen. A successful share shows a toast, while errors and
 * cancellations produce no feedback here.
 */
package com.mirovio.xdt.activitys;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mirovio.xdt.utils.ShareUtils;

class ProductPublishShareListener implements UMShareListener {
    private final ProductPublishActivity activity;

    ProductPublishShareListener(ProductPublishActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onResult(SHARE_MEDIA platform) {
        ShareUtils.showToast(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
