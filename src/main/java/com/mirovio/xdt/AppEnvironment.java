package com.mirovio.xdt;

import android.content.Context;

import java.io.File;

/**
 * The app's folders, set up when the application starts. imageCacheDir holds cached pictures
 * that may be cleared at any time (it ends with a separator, callers append their sub folder);
 * imageDir keeps pictures the app saves for later use, such as the downloaded guide pages.
 */
public class AppEnvironment {

    public static String imageCacheDir;

    public String imageDir;

    public AppEnvironment(Context context) {
        imageCacheDir = new File(context.getCacheDir(), "images").getAbsolutePath() + File.separator;
        imageDir = new File(context.getFilesDir(), "images").getAbsolutePath();
    }
}
