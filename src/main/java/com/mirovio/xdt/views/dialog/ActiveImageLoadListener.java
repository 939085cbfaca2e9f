/*
 * Handles the picture load that ActiveDialog.setupDialog starts. When the load completes, it puts
 * the bitmap into the image view and only then shows the dialog. No other callback is overridden,
 * so the dialog appears only after a completed load.
 */
package com.mirovio.xdt.views.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ActiveImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ActiveDialog dialog;
    final ImageView imageView;

    ActiveImageLoadListener(ActiveDialog dialog, ImageView imageView) {
        this.dialog = dialog;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(uri, view, loadedImage);
        imageView.setImageBitmap(loadedImage);
        dialog.dialog.show();
    }
}
