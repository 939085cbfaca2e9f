package com.mirovio.xdt.modle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirovio.xdt.utils.DbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 用来进行临时存储操作的封装类，存储图片相关操作完整文件数据
 * 
 */
public class DataImageResource {

    public byte[] image_byte;
    public Bitmap image;
    public String uri;
    public String templateId;

    /**
     * 从数据库将对应的数据取出来
     */
    public static DataImageResource find(String uri, String templateId) {
        return DbHelper.find(uri, templateId);
    }

    /**
     * 获取编辑区操作过程中所在的bitmap实例
     */
    public static DataImageResource getInstance(String weblink_img, Bitmap weblink_img2, String templateId) {
        DataImageResource dataImageResource = new DataImageResource();
        // PNG is lossless, so the quality value 100 has no effect; weblink_img2 must not be null.
        ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
        weblink_img2.compress(Bitmap.CompressFormat.PNG, 100, baoStream);
        dataImageResource.image_byte = baoStream.toByteArray();
        // 将对应的操作表示的路径，即key放入该实例中
        dataImageResource.uri = weblink_img;
        dataImageResource.image = weblink_img2;
        dataImageResource.templateId = templateId;
        return dataImageResource;
    }

    /**
     * 释放编辑区的Bitmap资源
     * 
     */
    public void clear() {

        // Drops the references without recycling; use destroy() to recycle the bitmap.
        image_byte = null;
        image = null;
    }

    /**
     * 回收图片并释放资源
     */
    public void destroy() {
        // Recycle first, because clear() then removes the only reference held here.
        if (image != null)
            image.recycle();
        clear();
    }

    /**
     * 获取中间态的图片
     */
    public Bitmap getImage() {
        try {
            // Decodes from image_byte only when image is not set, so image_byte must then
            // still be present (before save() or clear()).
            if (image == null) {
                image = BitmapFactory.decodeByteArray(image_byte, 0, image_byte.length);
            }
            return image;
        } catch (OutOfMemoryError e) {
            image = null;
            return image;
        }
    }

    public String getUri() {
        return uri;
    }

    public void setUri(final String uri) {
        this.uri = uri;
    }

    /**
     * 将当前资源写入到数据库里面进行存储，然后清空当前的byte数组
     * 
     */
    public void save() {
        DbHelper.save(this);
        // Only the bytes are dropped; the Bitmap stays, and getImage() needs the bytes only when the Bitmap is not set.
        image_byte = null;
    }

    public interface onDataImageSaveListener {
        void onSaveSuccess(File file);

        void onSaveFailure();
    }
}
