/*
 * Listener for third-party platform authorization. Success moves the login on to fetching the
 * platform profile; error or cancellation only closes the loading dialog, which ends the attempt.
 */
package com.mirovio.xdt.activitys;

import com.umeng.socialize.UMAuthListener;

import java.util.Map;

class LoginUmengAuthListener implements UMAuthListener {
    private final LoginActivity activity;

    LoginUmengAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int i, Map<String, String> map) {
        activity.fetchPlatformInfo();
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int i, Throwable throwable) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int i) {
        activity.loadingDialog.dismiss();
    }
}
