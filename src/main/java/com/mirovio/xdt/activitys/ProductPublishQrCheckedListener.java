/*
 * Redraws the publish screen's QR preview when the show-info checkbox changes. It reloads
 * "qrCodeBmp" from the image cache and composes it with the product name and first format's price
 * when checked. It then scales the result to screen width and shows it in temQrCode.
 */
package com.mirovio.xdt.activitys;

import android.widget.CompoundButton;

import com.mirovio.xdt.cache.ImageCache;
import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.ScreenUtils;

class ProductPublishQrCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final ProductPublishActivity activity;

    ProductPublishQrCheckedListener(ProductPublishActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        activity.qrCodeBitmap = ImageCache.bitmapCache.get("qrCodeBmp");
        String price = "";
        // When checked, the name and price come from the first entry of commModels. When unchecked
        // or with no formats, empty strings are passed, so no info text is drawn.
        if (isChecked && activity.commModels.size() > 0) {

            price = ((CommFormat) activity.commModels.get(0)).getPrice();
            activity.priceBitmap = BitmapUtils2.composeCommInfo(activity.context, activity.qrCodeBitmap, isChecked, activity.commName, "", price);
        } else {
            activity.priceBitmap = BitmapUtils2.composeCommInfo(activity.context, activity.qrCodeBitmap, isChecked, "", "", "");
        }
        // The composed bitmap is kept in priceBitmap and its screen-width copy in qrBitmap.
        activity.qrBitmap = BitmapUtils2.scaleToWidth(activity.priceBitmap, ScreenUtils.getScreenWidth(activity.context));
        activity.temQrCode.setImageBitmap(activity.qrBitmap);
    }

}
