/*
 * Handles the server reply to BindPhoneActivity's bind request. The reply is parsed into a
 * BaseBean, and only code 1000 counts as done. Any other code shows the server's message and
 * leaves the screen open. Request failures go to ErrorHandler with the activity's context.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Intent;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

/**
 * Handles the bind reply. On success it stores the user id under the "uid" preference.
 */
class BindSuccessCallback implements Callback.CommonCallback<String> {
    final BindPhoneActivity activity;
    /**
     * The id given when the callback was built; it is written to preferences only after a 1000
     * reply.
     */
    final String uid;

    BindSuccessCallback(BindPhoneActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        if (bean.getCode() == 1000) {
            PrefsUtils.putValue(activity.context, "uid", uid);
            // The static fromTag picks where the user goes next: 0 opens MainOldActivity and then
            // closes this screen, and any other value only closes it.
            if (BindPhoneActivity.fromTag == 0) {
                Intent intent = new Intent(activity.context, MainOldActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            ShareUtils.showToast(activity, bean.getMsg());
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
