/*
 * Image loading listener that sets the loaded bitmap as the background of the activity's ad layout
 * once loading completes. It does not override the other loading events, so those use the base
 * class behavior.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class MainAdImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    private final MainActivity activity;

    MainAdImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        activity.mainAdLayout
                .setBackground(new BitmapDrawable(loadedImage));

    }
}
