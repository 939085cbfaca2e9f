package com.mirovio.xdt.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b_2;
import com.c.a.b.f.a_2;
import com.mirovio.xdt.modle.DataImageResource;

/**
 * Only the callback that receives a Bitmap acts; the other three do nothing.
 */
class ImageLoadListener2 implements a_2 {
    final PhotoElement owner;

    ImageLoadListener2(PhotoElement photoElement) {
        this.owner = photoElement;
    }

    @Override // com.c.a.b.f.a_2
    public void a(String str, View view) {
    }

    @Override // com.c.a.b.f.a_2
    public void b(String str, View view) {
    }

    @Override // com.c.a.b.f.a_2
    public void a(String str, View view, b_2 bVar) {
    }

    @Override // com.c.a.b.f.a_2
    public void a(String str, View view, Bitmap bitmap) {
        // Saves the download per user, so DbHelper.queryImage can find it before another download
        // is started.
        DataImageResource.getInstance(str, bitmap, this.owner.view.getResource().getData().getUserId()).save();
        this.owner.setSourceBitmap(bitmap);
        ImageCache.bitmapCache.put(str, bitmap);
    }
}
