/*
 * Handles the reply to a product-detail request on the pricing screen. A result code of 1000 hands
 * the parsed CommDetailBean to PricingActivity.showCommDetail. Other codes produce no action here.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.CommDetailBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import java.net.ConnectException;

import org.xutils.common.Callback;

class PricingCommDetailCallback implements Callback.CommonCallback<String> {
    private final PricingActivity activity;

    PricingCommDetailCallback(PricingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        CommDetailBean bean = TemplateParser.fromJson(result, CommDetailBean.class);
        if (bean.getCode() == 1000) {
            PricingActivity.showCommDetail(activity, bean);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Only a ConnectException produces a "connection failed" toast; other errors end silently.
        if (ex instanceof ConnectException) {
            ShareUtils.showToast(activity, "连接失败");

        }
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {
    }
}
