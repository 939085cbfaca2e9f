/*
 * Dispatches three message codes for the template editor, and other codes are ignored. 4112 shows
 * the bitmap in msg.obj as a snapshot over the hidden editor. 4128 caches the bitmap under
 * productBmp and opens PricingActivity with from set to 261. 4144 opens the login screen with the
 * value 1.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.mirovio.xdt.cache.ImageCache;

class ImageMessageHandler extends Handler {
    final TemplateEditActivity activity;

    ImageMessageHandler(TemplateEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 4112){
            Bitmap resBitmap = (Bitmap) msg.obj;
            // The snapshot is kept on the activity so that PhotoClickListener can recycle it when
            // the editor is shown again.
            activity.snapshotBitmap = resBitmap;
            activity.photoView.setImageBitmap(resBitmap);
            activity.photoView.setScaleType(ImageView.ScaleType.FIT_START);
            activity.templateEditRl.setVisibility(View.GONE);
            activity.photoView.setVisibility(View.VISIBLE);
            activity.photoView.enable();
        }else if(msg.what == 4128){
            Bitmap resBitmap = (Bitmap) msg.obj;
            // PricingActivity gets no bitmap through the intent; it must read it from the shared
            // cache under this key.
            ImageCache.bitmapCache.put("productBmp",resBitmap);
            Intent intent = new Intent(activity.activityContext,PricingActivity.class);
            intent.putExtra("from",261);
            activity.startActivity(intent);
        }else if(msg.what == 4144){
            LoginActivity.launch(activity.activityContext,1);
        }
    }
}
