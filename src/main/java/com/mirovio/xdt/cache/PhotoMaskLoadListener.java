/*
 * Receives the result of the mask download started in PhotoElement.loadPhoto, and acts only on
 * completion. A loaded bitmap is saved to the database under the URL and the element's user id. It
 * then becomes the element's mask and is kept in ImageCache.bitmapCache keyed by the URL. Start,
 * cancel and failure leave the element without a mask.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mirovio.xdt.modle.DataImageResource;

class PhotoMaskLoadListener implements ImageLoadingListener {
    final PhotoElement owner;

    PhotoMaskLoadListener(PhotoElement photoElement) {
        this.owner = photoElement;
    }

    @Override // ImageLoadingListener
    public void onLoadingStarted(String str, View view) {
    }

    @Override // ImageLoadingListener
    public void onLoadingCancelled(String str, View view) {
    }

    @Override // ImageLoadingListener
    public void onLoadingFailed(String str, View view, FailReason bVar) {
    }

    @Override // ImageLoadingListener
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        DataImageResource.getInstance(str, bitmap, this.owner.view.getResource().getData().getUserId()).save();
        this.owner.setSourceBitmap(bitmap);
        ImageCache.bitmapCache.put(str, bitmap);
    }
}
