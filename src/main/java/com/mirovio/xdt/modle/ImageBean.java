package com.mirovio.xdt.modle;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A picture from the phone chosen for a collage: its file path, its position in the picker grid,
 * and, once edited, the filtered/flipped/rotated bitmap with the index of the filter applied. The
 * chosen pictures go to the collage screen in an Intent, so the bean is Serializable; the bitmap
 * only lives on that screen and is not serialized.
 */
public class ImageBean implements Serializable {
    public String path;
    private int position;
    private transient Bitmap filterBitmap;
    private int filterPosition;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Bitmap getFilterBitmap() {
        return filterBitmap;
    }

    public void setFilterBitmap(Bitmap filterBitmap) {
        this.filterBitmap = filterBitmap;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }
}
