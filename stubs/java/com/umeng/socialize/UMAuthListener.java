// Stand-in for com.umeng.socialize.UMAuthListener of the Umeng share SDK 6.0 (not served by any registry).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Outcome of UMShareAPI.doOauthVerify (action 0, data = the grant) and getPlatformInfo (action 2,
 * data = the user's profile).
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
