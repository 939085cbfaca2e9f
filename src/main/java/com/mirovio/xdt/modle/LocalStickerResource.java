/*
 * Same layout as LocalMarkResource with only codes 1 to 6, no no-argument constructor and no
 * accessors; drawableId stays -1 for path-built instances, and deleteFile does nothing.
 */
package com.mirovio.xdt.modle;

/**
 * 本地的水印资源
 * 
 */
public class LocalStickerResource extends Resource {
    public int type;
    public String path;
    public int drawableId = -1;
    public static final int TYPE_CREATE_STICKER = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_CREATE_TDC = 3;
    public static final int TYPE_TDC = 4;
    public static final int TYPE_CREATE_PASTER = 5;
    public static final int TYPE_PASTER = 6;

    public LocalStickerResource(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public LocalStickerResource(int resId, int type) {
        this.drawableId = resId;
        this.type = type;
    }

    @Override
    public void deleteFile() {
    }

}
