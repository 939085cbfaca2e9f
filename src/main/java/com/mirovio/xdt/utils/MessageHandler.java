/*
 * Takes each ImageMessage posted by ImageLoadTask and sets its bitmap only when the view's tag
 * still equals the message URL. A view re-tagged with another URL in the meantime keeps its image.
 */
package com.mirovio.xdt.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class MessageHandler extends Handler {

	final ImageLoader outer;

	MessageHandler(ImageLoader paramImageLoader) {
		outer = paramImageLoader;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		ImageLoader.ImageMessage imageMessage = (ImageLoader.ImageMessage)paramMessage.obj;
		ImageView imageView = imageMessage.view;
		Bitmap bitmap = imageMessage.bitmap;
		String str = imageMessage.url;
		if (imageView.getTag().toString().equals(str)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
