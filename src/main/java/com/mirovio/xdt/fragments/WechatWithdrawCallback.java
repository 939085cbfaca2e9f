/*
 * Handles the reply to a withdrawal request sent from WechatFragment. Code 1000 opens
 * PaymentFormsActivity and then finishes the current activity, so going back does not return to
 * the withdrawal form. Other codes toast the server message, and request errors are shown through
 * ErrorHandler.
 */
package com.mirovio.xdt.fragments;

import android.app.Activity;
import android.content.Intent;

import com.mirovio.xdt.activitys.PaymentFormsActivity;
import com.mirovio.xdt.modle.ApplyWithdrawBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class WechatWithdrawCallback implements Callback.CommonCallback<String> {
    final WechatFragment fragment;

    WechatWithdrawCallback(WechatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        ApplyWithdrawBean bean = TemplateParser.fromJson(result, ApplyWithdrawBean.class);
        if(bean.getCode() == 1000) {
            Intent i = new Intent(fragment.getActivity(), PaymentFormsActivity.class);
            // The new screen is started first, while getActivity still refers to the live
            // activity, and only then is the current one finished.
            fragment.startActivity(i);
            fragment.getActivity().finish();
        } else {
            ShareUtils.showToast((Activity)fragment.context, bean.getMsg());
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ErrorHandler.showError((Activity)fragment.context, ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
