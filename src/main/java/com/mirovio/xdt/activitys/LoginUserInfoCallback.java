/*
 * Final step of login: it handles the user profile reply for the given uid. On code 1000 it caches
 * nickname, sex, avatar URL and location in preferences, then branches on the phone number.
 * Without one, it opens BindPhoneActivity with the jump flag and uid and closes; with one, it
 * stores the uid, shows success, opens MainActivity only when the jump flag is 0, and closes.
 * Other codes show the server message, and onFinished always dismisses the loading dialog.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mirovio.xdt.modle.UserInfoBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class LoginUserInfoCallback implements Callback.CommonCallback<String> {
    private final LoginActivity activity;
    /**
     * uid comes from the earlier login step and is forwarded or saved here; it is not taken from
     * this reply.
     */
    private final String uid;

    LoginUserInfoCallback(LoginActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onSuccess(String s) {
        UserInfoBean bean = TemplateParser.fromJson(s, UserInfoBean.class);
        if (bean.getCode() == 1000) {
            String phoneNum = bean.getData().getPhone_num();
            String nickName = bean.getData().getNick_name();
            int sex = bean.getData().getGender();
            String headimgurl = bean.getData().getIcon_url();
            String location = bean.getData().getLocation();
            PrefsUtils.putValue(activity.context, "nickName", nickName);
            PrefsUtils.putValue(activity.context, "sex", sex);
            PrefsUtils.putValue(activity.context, "headimgurl", headimgurl);
            PrefsUtils.putValue(activity.context, "location", location);
            // TextUtils.isEmpty treats a null and an empty phone number alike, so both lead to the
            // bind-phone screen.
            if (TextUtils.isEmpty(phoneNum)) {
                Intent intent = new Intent(activity.context,
                        BindPhoneActivity.class);
                intent.putExtra("fromTag", LoginActivity.jumpFlag);
                intent.putExtra("uid", uid);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ShareUtils.showToast((Activity) activity.context, "登录成功");
                // The uid is saved to preferences only on this branch; the bind-phone path hands
                // it on as an intent extra instead.
                PrefsUtils.putValue(activity.context, "uid", uid);
                // With a nonzero flag no new screen is started, so finishing returns to the
                // activity below in the back stack.
                if (LoginActivity.jumpFlag == 0) {
                    Intent intent = new Intent(activity.context,
                            MainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            }

        } else
            ShareUtils.showToast((Activity) activity.context, bean.getMsg());
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        ErrorHandler.showError((Activity) activity.context, throwable);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {
        activity.loadingDialog.dismiss();
    }
}
