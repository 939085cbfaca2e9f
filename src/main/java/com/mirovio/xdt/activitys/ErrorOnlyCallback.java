/*
 * Request callback for BindPhoneActivity that ignores the reply body. It only reports failures,
 * through ErrorHandler, with the activity's context cast to Activity.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.utils.ErrorHandler;

import org.xutils.common.Callback;

class ErrorOnlyCallback implements Callback.CommonCallback<String> {
    final BindPhoneActivity activity;

    ErrorOnlyCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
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
