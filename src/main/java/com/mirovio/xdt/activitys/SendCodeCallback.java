/*
 * Handles the reply to BindPhoneActivity's verification-code request. A 1000 reply goes on to
 * updatePhone with the activity's uid and the number this callback was built with. Other codes
 * show the server message, and request failures go to ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class SendCodeCallback implements Callback.CommonCallback<String> {
    final BindPhoneActivity activity;
    final String phoneNumber;

    SendCodeCallback(BindPhoneActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        if (bean.getCode() == 1000) {
            // activity.uid is read when the reply arrives, not when the request was made.
            activity.updatePhone(activity.uid, phoneNumber);
        } else {
            ShareUtils.showToast(((Activity) activity.context), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        ErrorHandler.handleError(((Activity) activity.context), error);
    }

    @Override
    public void onCancelled(Callback.CancelledException exception) {
    }

    @Override
    public void onFinished() {
    }
}
