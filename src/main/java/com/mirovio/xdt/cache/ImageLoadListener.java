/*
 * Receives ImageLoader callbacks for a FixedImageElement. On success it gives the bitmap to the
 * element and saves it to the image cache under the URI and resource id that loadImage looks up
 * later. Cancellation, failure and start do nothing, so the element is left without an image.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.mirovio.xdt.modle.DataImageResource;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final FixedImageElement owner;

    ImageLoadListener(FixedImageElement owner) {
        this.owner = owner;
    }

    public void onLoadingCancelled(String imageUri, View view) {

    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        FixedImageElement.onImageLoaded(owner, loadedImage);
        DataImageResource dc = DataImageResource.getInstance(imageUri, loadedImage,
                owner.view.getResource().getData().getId());
        dc.save();
    }

    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    public void onLoadingStarted(String imageUri, View view) {

    }
}
