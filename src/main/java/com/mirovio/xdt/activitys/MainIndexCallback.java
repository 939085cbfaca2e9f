/*
 * Handles the home index reply. Code 1000 passes the parsed bean to the activity for display, any
 * other code shows the server's message, and transport errors go to ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.MainIndexBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class MainIndexCallback implements Callback.CommonCallback<String> {
    private final MainActivity activity;

    MainIndexCallback(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // Cleared on any reply that reaches onSuccess, even one with an error code; onError leaves
        // the flag as it was.
        activity.needLoadIndex = false;
        final MainIndexBean bean = TemplateParser.fromJson(s, MainIndexBean.class);
        if (bean.getCode() == 1000) {
            activity.showMainIndex(bean);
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

    }
}
