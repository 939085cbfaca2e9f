package com.mirovio.xdt.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes the stream and ignores a failure to close; null is allowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
