/*
 * Computes MD5 digests of strings in two textual forms. md5 joins the signed decimal byte values
 * and strips the minus signs, while md5Encode produces lowercase hex through toHex and byteToHex.
 * Neither method throws: on failure md5 returns its input, and md5Encode returns its input text or
 * null.
 */
package com.mirovio.xdt.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 返回md5摘要各字节的十进制值拼接后去掉负号的字符串
     */
    public static String md5(String resource) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(resource.getBytes());
            // For digest bytes {-1, 16} this builds "-116", which becomes "116" after the replace,
            // so the result length varies.
            String result = bytesToString(messageDigest.digest());
            result = result.replace("-", "");
            return result;
        } catch (NoSuchAlgorithmException e) {
        }
        return resource;
    }

    public static String md5Encode(final String inStr, final String charset) {
        MessageDigest md5 = null;
        String outStr = null;
        try {
            outStr = new String(inStr);
            md5 = MessageDigest.getInstance("MD5");
            if (charset == null || "".equals(charset)) {
                // A null or empty charset falls back to the platform default encoding.
                outStr = toHex(md5.digest(outStr.getBytes()));
            } else {
                outStr = toHex(md5.digest(outStr.getBytes(charset)));
            }
        } catch (Exception e) {

        }
        return outStr;
    }

    /**
     * 将16进制数转换成对应的char类型
     */
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    private static String toHex(final byte[] bytes) {
        StringBuffer retString = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            retString.append(byteToHex(bytes[i]));
        }
        return retString.toString();
    }

    private static String byteToHex(final byte b) {
        // Adding 256 maps a negative byte into 0-255, so every byte gives exactly two characters;
        // for example, -1 becomes 255 and yields "ff", while 10 yields "0a".
        int ret = b;
        if (ret < 0) {
            ret += 256;
        }
        int m = ret / 16;
        int n = ret % 16;
        return HEX_DIGITS[m] + HEX_DIGITS[n];
    }

    private static String bytesToString(final byte[] bytes) {
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            ret.append(bytes[i]);
        }
        return ret.toString();
    }
}
