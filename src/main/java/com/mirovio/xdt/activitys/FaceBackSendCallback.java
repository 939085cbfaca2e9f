/*
 * Handles the reply to sending feedback. Code 1000 shows a success toast and closes the screen;
 * any other code shows the server's message; a transport failure goes to ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class FaceBackSendCallback implements Callback.CommonCallback<String> {
    private final FaceBackActivity activity;

    FaceBackSendCallback(FaceBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        BaseBean bean = TemplateParser.fromJson(s, BaseBean.class);
        if (bean.getCode() == 1000) {
            ShareUtils.showToast((Activity) activity.context, "发送成功");
            activity.finish();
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
        // onFinished runs after success, error or cancellation, so the send button is usable again
        // whatever the outcome.
        activity.btnFaceBackSend.setEnabled(true);
    }
}
