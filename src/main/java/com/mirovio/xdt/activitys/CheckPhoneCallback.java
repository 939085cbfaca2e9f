/*
 * Handles the reply to BindPhoneActivity's phone-number check. A reply code of 1004 moves on to
 * sending a verification code to the same number. Any other code shows the server message and
 * clears the phone field, so the user has to type a number again. Request failures go to
 * ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.CheckPhoneBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class CheckPhoneCallback implements Callback.CommonCallback<String> {
    final BindPhoneActivity activity;
    /**
     * The number as it was when the check was sent; it is reused for the code request instead of
     * re-reading the field.
     */
    final String phoneNumber;

    CheckPhoneCallback(BindPhoneActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(String result) {
        CheckPhoneBean bean = TemplateParser.fromJson(result, CheckPhoneBean.class);
        if (bean.getCode() == 1004) {
            activity.sendVerifyCode(phoneNumber);
        } else {
            ShareUtils.showToast(((Activity) activity.context), bean.getMsg());
            activity.edBindPhoneNum.setText("");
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
