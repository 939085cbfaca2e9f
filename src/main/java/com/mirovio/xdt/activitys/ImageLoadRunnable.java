/*
 * A Runnable that downloads the image at PicPreviewActivity's albumImage wiki URL, decodes it, and
 * passes the bitmap to the activity's handler as message 0x100020.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.mirovio.xdt.utils.ImageDownloader;

import java.io.InputStream;

class ImageLoadRunnable implements Runnable {
    final PicPreviewActivity activity;

    ImageLoadRunnable(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageDownloader imageDownloader = new ImageDownloader();
        InputStream in = imageDownloader.download(activity.albumImage.getWiki_url());
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        // If decoding yields null, nothing is sent and the handler never hears of this attempt.
        if (bitmap != null) {
            Message message = new Message();
            message.what = 0x100020;
            message.obj = bitmap;
            activity.handler.sendMessage(message);
        }
    }
}
