/*
 * Keeps two process-wide static maps: reference-counted photos keyed by file path, and plain
 * bitmaps such as shape masks and downloaded images, keyed by strings the callers choose.
 * acquirePage and acquirePageWith hand out CachedImage entries, and each hand-out is paired with a
 * releasePage. When an entry's count falls to zero, its bitmap is recycled and the entry is
 * dropped. CachedImage holds its bitmap through a SoftReference, so the garbage collector may
 * clear it under memory pressure; getBitmap then decodes the file again.
 */
package com.mirovio.xdt.cache;

import android.graphics.Bitmap;

import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.utils.BitmapUtils;
import com.mirovio.xdt.utils.BitmapUtils2;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageCache {
    /**
     * Photo entries keyed by file path; an entry stays here while its refCount is above zero.
     */
    public static HashMap<String, CachedImage> cachedPages = new HashMap<>();
    /**
     * Bitmaps shared between PhotoElements; this class never removes or recycles these entries.
     */
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * The first acquire creates the entry with refCount 1, and later acquires increment it. Each
     * acquire needs one releasePage. A null path, or a file that can't be decoded, yields null.
     */
    public static CachedImage acquirePage(String str) {
        if (str != null) {
            if (cachedPages.containsKey(str)) {
                CachedImage cachedImage = cachedPages.get(str);
                cachedImage.retain();
                return cachedImage;
            }
            CachedImage cachedImage2 = new CachedImage(str);
            // A file that can't be decoded is not cached; the caller then shows the add icon.
            if (cachedImage2.softBitmap == null) {
                return null;
            }
            cachedPages.put(str, cachedImage2);
            return cachedImage2;
        }
        return null;
    }

    /**
     * Used when the bitmap for a path has been replaced: an existing entry takes the new bitmap,
     * and setBitmap resets its refCount to 1 rather than incrementing it, so earlier acquires no
     * longer count.
     */
    public static CachedImage acquirePageWith(String str, Bitmap bitmap) {
        if (str != null) {
            if (cachedPages.containsKey(str)) {
                CachedImage cachedImage = cachedPages.get(str);
                cachedImage.setBitmap(bitmap);
                return cachedImage;
            }
            CachedImage cachedImage2 = new CachedImage(str, bitmap);
            cachedPages.put(str, cachedImage2);
            return cachedImage2;
        }
        return null;
    }

    /**
     * Unknown paths are ignored. Example: after two acquirePage calls the count is 2. The first
     * release leaves 1 and keeps the bitmap; the second drops it to 0, recycles the bitmap and
     * removes the entry.
     */
    public static void releasePage(String str) {
        if (cachedPages.containsKey(str)) {
            CachedImage cachedImage = cachedPages.get(str);
            cachedImage.release();
            if (cachedImage.getRefCount() <= 0) {
                cachedImage.recycleBitmap();
                cachedPages.remove(str);
            }
        }
    }

    public static class CachedImage {
        public String url;
        private int refCount;
        private SoftReference<Bitmap> softBitmap;

        public CachedImage(String str) {
            this.url = str;
            this.refCount = 1;
            Bitmap decodeFileSafe = BitmapUtils.decodeFileSafe(XdtApplication.getAppContext(), str);
            // The decoded file is kept at half its width, so 2000 px wide becomes 1000, and
            // scaleToWidth decides the height. A failed decode leaves softBitmap null, which
            // acquirePage checks.
            this.softBitmap = decodeFileSafe == null ? null : new SoftReference<>(BitmapUtils2.scaleToWidth(decodeFileSafe, decodeFileSafe.getWidth() / 2));
        }

        /**
         * Wraps a bitmap the caller already has, with no decoding or scaling.
         */
        private CachedImage(String str, Bitmap bitmap) {
            this.url = str;
            this.refCount = 1;
            this.softBitmap = new SoftReference<>(bitmap);
        }

        public void release() {
            this.refCount--;
        }

        public int getRefCount() {
            return this.refCount;
        }

        public String getUrl() {
            return this.url;
        }

        public void setBitmap(Bitmap bitmap) {
            // The old reference is cleared, but its bitmap is not recycled here.
            if (!(this.softBitmap == null || this.softBitmap.get() == null)) {
                this.softBitmap.clear();
            }
            this.softBitmap = new SoftReference<>(bitmap);
            this.refCount = 1;
        }

        public Bitmap getBitmap() {
            // Once the soft reference has been cleared, the file is decoded again. This path does
            // not halve the width as the public constructor does, and it yields null if decoding
            // fails.
            if (this.softBitmap == null || this.softBitmap.get() == null) {
                this.softBitmap = null;
                this.softBitmap = new SoftReference<>(BitmapUtils.decodeFileSafe(XdtApplication.getAppContext(), this.url));
            }
            return this.softBitmap.get();
        }

        public void retain() {
            this.refCount++;
        }

        public void recycleBitmap() {
            if (this.softBitmap != null) {
                if (this.softBitmap.get() != null) {
                    this.softBitmap.get().recycle();
                }
                this.softBitmap.clear();
                this.softBitmap = null;
                // Asks the runtime for a collection after recycling, so the bitmap memory can be
                // reclaimed sooner.
                System.gc();
            }
        }
    }
}
