/*
 * Passes an image fetched by ImageLoader to its BitmapItem through setBitmap. Start, failure and
 * cancellation are ignored, so after a failed load the item never gets a bitmap.
 */
package com.mirovio.xdt.template.item;

import android.graphics.Bitmap;
import android.view.View;

/*package*/class BitmapLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	final BitmapItem	owner;

	BitmapLoadListener(BitmapItem o) {
		this.owner = o;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		owner.setBitmap(loadedImage);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
