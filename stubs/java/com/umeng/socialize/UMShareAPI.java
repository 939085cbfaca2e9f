// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK 6.0 (not served by any registry; no network).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat sign-in that always answers as one test user, on the main thread as the SDK does:
 * doOauthVerify gives the grant (action 0), getPlatformInfo the profile (action 2), with the keys
 * WeChat's answers carry.
 */
public class UMShareAPI {
    private static final String TEST_OPENID = "test_openid_0001";
    private static final String TEST_UNIONID = "test_unionid_0001";

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", TEST_OPENID);
        data.put("unionid", TEST_UNIONID);
        data.put("access_token", "test_access_token");
        data.put("refresh_token", "test_refresh_token");
        data.put("expires_in", "7200");
        data.put("scope", "snsapi_userinfo");
        complete(platform, 0, data, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", TEST_OPENID);
        data.put("unionid", TEST_UNIONID);
        data.put("nickname", "测试用户");
        data.put("sex", "1");
        // the head picture is on the image host, which the xdt.baseUrl setting points at the server replacement
        data.put("headimgurl", System.getProperty("xdt.baseUrl", "https://api.service.example") + "/img/test_user_headimg.png");
        data.put("city", "Shenzhen");
        data.put("province", "Guangdong");
        data.put("country", "CN");
        data.put("language", "zh_CN");
        complete(platform, 2, data, listener);
    }

    private void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                          final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
