// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng share SDK 6.0 (not served by any registry).
package com.umeng.socialize.bean;

/** Share / sign-in platforms: WeChat chat and WeChat Moments. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
