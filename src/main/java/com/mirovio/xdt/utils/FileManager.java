/*
 * A lazily created singleton that creates folders and lists the pictures in one folder, such as
 * the camera roll path, as PhotoItem entries. listPhotos first sorts the raw listing by
 * modification time and then keeps only picture files, so the result keeps that newest-first
 * order.
 */
package com.mirovio.xdt.utils;

import android.os.Environment;

import com.mirovio.xdt.modle.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件管理: folders and the photos of the camera roll.
 */
public class FileManager {

    private static FileManager instance;

    /**
     * Synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    private FileManager() {
    }

    public void mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 相机胶卷目录: DCIM/Camera on the external storage.
     */
    public String getCameraRollPath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath();
    }

    /**
     * The pictures (jpg, jpeg, png) directly in the folder, newest first; empty when the folder
     * is missing.
     */
    public ArrayList<PhotoItem> listPhotos(String path) {
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        // listFiles returns null when the path is not a readable directory, which leads to the
        // empty result below.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return photos;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The long difference is reduced to its sign, which avoids the overflow that
                // casting it to int could cause. With f1 at 100 and f2 at 200, diff is 100, so the
                // result is 1 and the older f1 sorts after f2.
                long diff = f2.lastModified() - f1.lastModified();
                return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
            }
        });
        for (File file : files) {
            // Directories and non-picture files are dropped here, after the sort, so the order of
            // the kept files is unchanged.
            if (file.isFile() && isPicture(file.getName())) {
                photos.add(new PhotoItem(file.getAbsolutePath(), file.lastModified()));
            }
        }
        return photos;
    }

    private boolean isPicture(String name) {
        // Lower-casing makes the match case-insensitive, so IMG_1.JPG counts as a picture.
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
