/*
 * Handles the register/login reply. On code 1000 the returned uid is used both to load the user's
 * data and to set the push alias; any other code shows the server's message and errors go to
 * ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.RegisterBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.JPushAliasHelper;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class LoginRegisterCallback implements Callback.CommonCallback<String> {
    private final LoginActivity activity;

    LoginRegisterCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        RegisterBean bean = TemplateParser.fromJson(s, RegisterBean.class);
        if (bean.getCode() == 1000) {
            String uid = bean.getData().getUid();
            activity.loadUserData(uid);
            JPushAliasHelper.setAlias(activity.context, uid);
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
        // Runs after every outcome, so the loading dialog never stays open after the request ends.
        activity.loadingDialog.dismiss();
    }
}
