/*
 * Reads a whole file into a String, decoding it as UTF-8, and returns an empty string if opening
 * or reading fails.
 */
package com.mirovio.xdt.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads the whole file as UTF-8. A file that can't be read gives "".
     */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1. The bytes are decoded only once, at the
            // end, so a multibyte character split across two chunks still decodes correctly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
