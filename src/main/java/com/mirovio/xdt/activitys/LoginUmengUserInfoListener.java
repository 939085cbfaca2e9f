package com.mirovio.xdt.activitys;

import com.umeng.socialize.UMAuthListener;

import java.util.Map;

/**
 * Receives the platform profile and passes it on to login. On error or cancel it closes the
 * loading dialog, as the authorization step does.
 */
class LoginUmengUserInfoListener implements UMAuthListener {
    private final LoginActivity activity;

    LoginUmengUserInfoListener(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int i, Map<String, String> map) {
        String name = map.get("nickname");
        String unionId = map.get("unionid");
        String gender = map.get("sex");
        String imageUrl = map.get("headimgurl");
        String location = map.get("city");
        // A "sex" value that is missing or not a decimal integer string is passed on as 0.
        int sex = 0;
        try {
            sex = Integer.parseInt(gender);
        } catch (NumberFormatException e) {
            // sex stays 0
        }
        activity.fetchRemoteData(imageUrl);
        // fetchRemoteData is called before submitLoginInfo.
        activity.submitLoginInfo(unionId, sex, imageUrl, name, location);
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
