/*
 * Finds a writable storage root. It uses the primary external storage directory when that is
 * mounted, caching it after the first success. Otherwise it uses the first writable directory
 * named in a dev_mount entry of /etc/vold.fstab.
 */
package com.mirovio.xdt.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class StorageUtils {
    private static String cachedStoragePath = null;

    public static String getStoragePath() {
        if ( cachedStoragePath != null) {
            return cachedStoragePath;

        } else {
            // The fallback result is not cached, so each call reads the fstab again; null is
            // returned when no listed directory is writable.
            if (!isExternalStorageMounted()) {
                for (String dir: getMountedDirectories()) {
                    File dirFile = new File(dir);
                    if (dirFile.isDirectory() && dirFile.canWrite()) {
                        return (new File(dir)).getAbsolutePath();
                    }
                }

                return null;

            } else {
                cachedStoragePath = new File( Environment.getExternalStorageDirectory().getAbsolutePath()).getAbsolutePath();
                return cachedStoragePath;
            }
        }
    }

    private static ArrayList<String> getMountedDirectories() {
        String contents = FileUtils.readFile("/etc/vold.fstab");
        // Splits on single spaces and treats the token two places after each dev_mount token as
        // the mount point, keeping it only if the path exists.
        String[] lines = contents.split(" ");
        ArrayList<String> result = new ArrayList();

        for(int i = 0; i < lines.length; ++i) {
            if (lines[i].contains("dev_mount") && (new File(lines[i + 2])).exists()) {
                result.add(lines[i + 2]);
            }
        }

        return result;
    }

    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
