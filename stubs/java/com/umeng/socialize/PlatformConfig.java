// Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK 6.0 (not served by any registry).
package com.umeng.socialize;

/** Holds the app's WeChat credentials for sharing and sign-in. */
public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
