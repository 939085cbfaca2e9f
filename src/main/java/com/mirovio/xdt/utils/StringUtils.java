/*
 * Collects unrelated static helpers. They cover blank and null checks, null-tolerant equality,
 * 11-digit mobile number matching, and a Qiniu upload token made by HMAC-SHA1 signing a JSON put
 * policy. There is also an inclusive float range test, a fixed font size list, resolving a file or
 * content Uri to a path through MediaStore, and mapping positions 1 to 9 to style keys.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class StringUtils {

    /**
     * Trims before checking, so "  " counts as blank. String.trim strips only characters up to
     * U+0020, which differs from the Character.isWhitespace test in isNullOrWhitespace.
     */
    public static boolean isNotBlank(String str) {
        if (str == null || str.trim().length() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isNullOrBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
    
    public static boolean isMobileNumber(String phoneNumber){
        boolean b = false;
        // 以 13、14、15、17、18 开头的 11 位手机号
        String reg = "^(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9])\\d{8}$";
        // The pattern is compiled again on every call, and a null phoneNumber throws
        // NullPointerException. An 11-digit string starting 13 matches; 10 or 12 digits do not.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(phoneNumber);
        b = matcher.matches();
        return b;
    }
    
    private static final String HMAC_ALGORITHM = "HmacSHA1";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * 构建上传凭证
     */
    public static String buildUploadToken(){
        // Puts a deadline in Unix seconds and the bucket scope into JSON, URL-safe Base64 encodes
        // it as the put policy, and signs that encoded text with HMAC-SHA1 under sk. The token
        // joins ak, the encoded signature and the policy with colons. Any exception is printed,
        // and null is returned.
        String token = null;
        try {
            JSONObject json = new JSONObject();
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            json.put("deadline", deadline);// 有效时间为一个小时
            json.put("scope", "xdt-pic");
            String putPolicy = com.qiniu.android.utils.UrlSafeBase64.encodeToString(json.toString());
            String ak = "YOUR_QINIU_ACCESS_KEY";
            String sk = "YOUR_QINIU_SECRET_KEY";
            String encodedSign = com.qiniu.android.utils.UrlSafeBase64.encodeToString(hmacSha1(putPolicy, sk));
            token = ak + ":" + encodedSign + ":" + putPolicy;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static boolean isNotNullOrWhitespace(String string) {
        return !isNullOrWhitespace(string);
    }

    /**
     * Checks each char with Character.isWhitespace and returns true for null or empty input.
     */
    public static boolean isNullOrWhitespace(String string) {
        if (string == null) {
            return true;
        }

        int l = string.length();
        if (l == 0) {
            return true;
        }
        for (int i = 0; i < l; ++i) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Encodes both the key and the message as UTF-8 before signing and returns the raw 20-byte
     * HMAC-SHA1 digest.
     */
    public static byte[] hmacSha1(String value, String key) throws Exception {
        byte[] keyBytes = key.getBytes(CHARSET_NAME);
        SecretKey secretKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(secretKey);

        byte[] text = value.getBytes(CHARSET_NAME);

        return mac.doFinal(text);
    }
    
	  /**
     * Whether f1 lies within the range [x, y]
     */
	public static boolean isSingleValueRange(float f1, float x, float y) {
		// True exactly when x <= f1 <= y. Below x the max is x while the min is at most f1; above
		// y the min is y while the max is at least f1. Any NaN argument gives false.
		return Math.max(x, f1) == Math.min(f1, y);
	}
	
	
	public static List<String> getFontSizes() {
        // A new mutable list is built on each call, in ascending order, as strings.
        List<String> list = new ArrayList<String>();
        list.add("12");
        list.add("14");
        list.add("16");
        list.add("18");
        list.add("20");
        list.add("22");
        list.add("24");
        list.add("28");
        list.add("32");
        list.add("36");
        list.add("48");
        list.add("64");
        return list;
    }
	
	
	/**
	 * Two nulls are equal; a null and a non-null are not.
	 */
	public static boolean equalsSafe(String string1, String string2) {
        if (string1 == null) {
            return string2 == null;
        } else {
            return string1.equals(string2);
        }
    }
	
	
	public static boolean equalsIgnoreCaseSafe(String s1, String s2) {
        if (s1 == null) {
            return (s2 == null);
        } else {
            return s1.equalsIgnoreCase(s2);
        }
    }
	
	 /**
     * 获取文件真实路径.
     */
    public static String getFilePathFromUri(Context ctx, Uri uri) {
        // Scheme-less and file Uris return their path directly. A content Uri queries the
        // MediaStore DATA column and returns the first row's value, or null when the cursor is
        // null or empty or lacks that column. Any other scheme returns null.
        String filePath = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if ("file".equals(scheme)) {
            filePath = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = ctx.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }


    public static String getNumberStyleKey(int position){
        String styleKey = null;
        switch (position) {
            case 1:
                styleKey = "num_one_style";
                break;
            case 2:
                styleKey = "num_two_style";
                break;
            case 3:
                styleKey = "num_three_style";
                break;
            case 4:
                styleKey = "num_four_style";
                break;
            case 5:
                styleKey = "num_five_style";
                break;
            case 6:
                styleKey = "num_six_style";
                break;
            case 7:
                styleKey = "num_seven_style";
                break;
            case 8:
                styleKey = "num_eight_style";
                break;
            case 9:
                styleKey = "num_nine_style";
                break;
        }

        // Positions outside 1 to 9, including 0, return null.
        return styleKey;
    }
}
