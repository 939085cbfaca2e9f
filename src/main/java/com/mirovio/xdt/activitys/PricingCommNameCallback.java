/*
 * Handles the reply listing product names for the pricing screen. A result code of 1000 passes the
 * name data to PricingActivity.showCommNames. Other codes do nothing, and request errors go to
 * ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;

import com.mirovio.xdt.modle.CommNameBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class PricingCommNameCallback implements Callback.CommonCallback<String> {
    private final PricingActivity activity;

    PricingCommNameCallback(PricingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        CommNameBean commNameBean = TemplateParser.fromJson(result, CommNameBean.class);
        if (commNameBean.getCode() == 1000) {

            PricingActivity.showCommNames(activity, commNameBean.getData());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The activity's context field is cast to Activity, so it must hold the activity itself.
        ErrorHandler.handleError((Activity) activity.context, ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
