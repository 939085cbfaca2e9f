/*
 * Reports the outcome of asking the server for a verification code on WechatFragment's screen,
 * using toasts or the error display. No fragment state is changed, and cancellation and completion
 * run no code.
 */
package com.mirovio.xdt.fragments;

import android.app.Activity;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class WechatCodeCallback implements Callback.CommonCallback<String> {
    final WechatFragment fragment;

    WechatCodeCallback(WechatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The reply is parsed as a plain BaseBean, since only its code and message are read.
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        // Code 1000 confirms the verification code was sent. Any other code shows the server's
        // message. Request failures go to the shared error display.
        if(bean.getCode() == 1000) {
            ShareUtils.showToast((Activity)fragment.context, "验证码已发送，请注意查收");
        } else {
            ShareUtils.showToast((Activity)fragment.context, bean.getMsg());
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The context is cast to Activity, so it has to be the hosting activity.
        ErrorHandler.showError((Activity)fragment.context, ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
