/*
 * Thin wrapper over android.util.Log for four levels. It tags each entry with the caller class's
 * simple name and emits nothing while the shared enabled flag is false.
 */
package com.mirovio.xdt.utils;

import android.util.Log;

public class Logger {
    /**
     * Public and mutable, so any code can silence every level at runtime.
     */
    public static boolean enabled = true;

    public static void error(Class<?> clz, String message) {
        if (enabled) {
            // Appending to a StringBuilder turns a null message into the text null.
            Log.e(clz.getSimpleName(), (new StringBuilder()).append("").append(message).toString());
        }
    }

    public static void debug(Class<?> clz, String message) {
        if (enabled) {
            Log.d(clz.getSimpleName(), (new StringBuilder()).append("").append(message).toString());
        }
    }

    public static void info(Class<?> clz, String message) {
        if (enabled) {
            Log.i(clz.getSimpleName(), (new StringBuilder()).append("").append(message).toString());
        }
    }

    public static void warn(Class<?> clz, String message) {
        if (enabled) {
            Log.w(clz.getSimpleName(), (new StringBuilder()).append("").append(message).toString());
        }
    }
}
