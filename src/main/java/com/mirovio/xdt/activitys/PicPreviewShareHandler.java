/*
 * Turns a downloaded bitmap into a share to the WEIXIN_CIRCLE platform for PicPreviewActivity.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.ShareAction;

class PicPreviewShareHandler extends Handler {
    final PicPreviewActivity activity;

    PicPreviewShareHandler(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0x100020) {

            // The progress dialog is dismissed first, so it closes as soon as the image has
            // arrived.
            activity.progressDialog.dismiss();

            Bitmap bitmap = (Bitmap) msg.obj;

            // msg.obj must hold a Bitmap, which ImageLoadRunnable puts there with what set to
            // 0x100020.
            com.umeng.socialize.media.UMImage referenceImage = new com.umeng.socialize.media.UMImage(activity.context, bitmap);

            // The share result is reported to the activity's shareListener.
            new ShareAction((Activity) activity.context)
                    .setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(activity.shareListener)
                    .withMedia(referenceImage)
                    .share();
        }
    }
}
