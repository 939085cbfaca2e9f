/*
 * Decodes the image at url into a bitmap sized for its ImageView on a worker thread, stores it in
 * the ImageLoader memory cache and posts an ImageMessage to uiHandler so the view is set on that
 * handler's thread. The semaphore permit is released last, after the message is sent.
 */
package com.mirovio.xdt.utils;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
	final ImageView view;
	final String url;
	final ImageLoader outer;

	ImageLoadTask(ImageLoader paramImageLoader, ImageView paramImageView, String paramString) {
		outer = paramImageLoader;
		view = paramImageView;
		url = paramString;
	}

	@Override
	public void run() {
		ImageLoader.ImageSize imageSize = outer.getImageSize(view);
		int reqWidth = imageSize.width;
		int reqHeight = imageSize.height;
		
		Bitmap _bitmap = outer.decodeSampledBitmapFromFile(url, reqWidth, reqHeight);
		outer.addBitmapToMemoryCache(url, _bitmap);
		ImageLoader.ImageMessage msg = outer.new ImageMessage();
		// Reads the bitmap back from the cache instead of using _bitmap directly.
		msg.bitmap = outer.getBitmapFromMemoryCache(url);
		msg.view = view;
		msg.url = url;
		Message _mesg = Message.obtain();
		_mesg.obj = msg;
		outer.uiHandler.sendMessage(_mesg);
		outer.threadSemaphore.release();

	}
}
