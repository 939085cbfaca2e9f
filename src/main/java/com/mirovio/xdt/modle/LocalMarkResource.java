/*
 * Describes one local mark item: a type code plus either a file path or a drawable resource id,
 * depending on which constructor built it.
 */
package com.mirovio.xdt.modle;

/**
 * 本地的水印资源
 * 
 */
public class LocalMarkResource extends Resource {
    public int type;
    public String path;
    /**
     * Stays -1 unless the resource-id constructor set it, so -1 marks a path-built or empty
     * instance.
     */
    public int drawableId = -1;
    /**
     * Codes run 1 to 10 in pairs: each odd TYPE_CREATE_ value is followed by its plain type, as 7
     * and 8 for tags.
     */
    public static final int TYPE_CREATE_STICKER = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_CREATE_TDC = 3;
    public static final int TYPE_TDC = 4;
    public static final int TYPE_CREATE_PASTER = 5;
    public static final int TYPE_PASTER = 6;
    public static final int TYPE_CREATE_TAG = 7;
    public static final int TYPE_TAG = 8;
    public static final int TYPE_CREATE_TEXT = 9;
    public static final int TYPE_TEXT = 10;

    public LocalMarkResource() {

    }

    public LocalMarkResource(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public LocalMarkResource(int resId, int type) {
        this.drawableId = resId;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Empty, so deleting through Resource removes nothing for this type.
     */
    @Override
    public void deleteFile() {
    }

}
