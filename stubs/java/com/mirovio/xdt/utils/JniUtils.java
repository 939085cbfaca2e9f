// Stand-in for the app's native library (JniUtils over a .so that is not in the project): hands its argument back unchanged.
package com.mirovio.xdt.utils;

/** Nothing is decoded: a(s) returns s as given. */
public class JniUtils {
    public static String a(String s) {
        return s;
    }
}
