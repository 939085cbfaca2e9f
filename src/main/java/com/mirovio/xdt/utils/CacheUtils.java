package com.mirovio.xdt.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    /**
     * 清除缓存: deletes everything under the app's internal and external cache folders (the
     * image loader's disk cache lives there too). The folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
