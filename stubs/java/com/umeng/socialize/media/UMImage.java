// Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK 6.0 (not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share, given by URL or as a bitmap. */
public class UMImage {
    private final String imageUrl;
    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }
}
