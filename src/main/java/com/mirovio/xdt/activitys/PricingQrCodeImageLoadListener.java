/*
 * Runs after the QR image has loaded. It builds the QR area bitmap from the QR image, the user's
 * head image and a circle mask. The nickname and prompt text are added, and the width is taken
 * from the cached product bitmap. The result is compressed and stored in ImageCache under
 * "qrCodeBmp". The loading dialog is dismissed and the prepared intent starts with status and
 * commId extras. Any failure while composing only dismisses the dialog.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.mirovio.xdt.R;
import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.PrefsUtils;

class PricingQrCodeImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    private final PricingActivity activity;
    private final String qrText;
    private final Intent intent;
    private final int status;
    private final String commId;

    PricingQrCodeImageLoadListener(PricingActivity activity, String qrText, Intent intent, int status, String commId) {
        this.activity = activity;
        this.qrText = qrText;
        this.intent = intent;
        this.status = status;
        this.commId = commId;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        BitmapDrawable decodeDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.mipmap.circle);
        // The raw QR image is kept on the activity first, so it stays there even if composing
        // fails.
        activity.qrBitmap = loadedImage;

        try {
            Bitmap headBm = BitmapUtils2.loadWechatLogo(activity.context);
            if (headBm == null) {

                // With no WeChat logo available, the default head image is used, so composeQrArea
                // always receives a head bitmap.
                headBm = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_default_user_head_img)).getBitmap();
            }

            // "productBmp" must already be cached, since its width sets the QR area width. If it
            // is missing, the catch below closes the loading dialog and the screen is not opened.
            Bitmap prodBmp = ImageCache.bitmapCache.get("productBmp");

            activity.qrBitmap = BitmapUtils2.composeQrArea(activity.qrBitmap, headBm,
                    decodeDrawable.getBitmap(),
                    (String) PrefsUtils.getValue(activity.context, "nickName", ""),
                    qrText,
                    prodBmp.getWidth());
            activity.qrBitmap = BitmapUtils2.compressToLimit(activity.qrBitmap);
            // The finished bitmap is cached under "qrCodeBmp", the key
            // ProductPublishQrCheckedListener reads it back from.
            ImageCache.bitmapCache.put("qrCodeBmp", activity.qrBitmap);
            activity.loadingDialog.dismiss();
            // The extras are added just before launch, so the intent carries the status and commId
            // given at construction.
            intent.putExtra("status", status);
            intent.putExtra("commId", commId);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
