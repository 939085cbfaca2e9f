/*
 * Queries the MediaStore external images table for JPEG and PNG rows and wraps each row's file
 * path in an ImageBean.
 */
package com.mirovio.xdt.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mirovio.xdt.modle.ImageBean;

import java.util.ArrayList;
import java.util.Collections;

public class ImageScanner {
    /**
     * 读取外部存储中的jpeg和png图片，按拍摄时间倒序
     */
    public static ArrayList<ImageBean> loadImages(Context context){

        ArrayList<ImageBean> beanList=new ArrayList<>();
        Cursor c = null;
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{"datetaken", "_data"};
            // 全部图片
            String selection = MediaStore.Images.Media.MIME_TYPE + "=?"
                    + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            String[] args = new String[]{"image/jpeg", "image/png"};
            String order =  "datetaken";
            // Rows come back in ascending datetaken order; the reverse after the cursor is closed
            // turns this into newest first.
            c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args, order);

            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    ImageBean bean=new ImageBean();
                    // Only the _data path is read here; the datetaken column in the projection is
                    // not used.
                    String path=c.getString(c.getColumnIndex(projection[1]));

                    bean.setPath(path);
                    beanList.add(bean);
                }
            }
        }catch (Exception e){
            // On any failure the exception is printed, and the beans collected before it are still
            // reversed and returned.
            e.printStackTrace();
        }finally {
            if (c != null) {
                c.close();
            }
        }
        Collections.reverse(beanList);
        return beanList;
    }

}
