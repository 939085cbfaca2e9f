/*
 * Merges a payments reply into PaymentFormsActivity. The JSON becomes a PayDetailBean whose rows
 * either replace payments in mode 1 or are appended in any other mode, after which the adapter is
 * refreshed. A server error code becomes a toast and a request error goes to ErrorHandler.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.view.View;

import com.mirovio.xdt.modle.PayDetailBean;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class PaymentListCallback implements Callback.CommonCallback<String> {
    final PaymentFormsActivity activity;
    final int loadMode;

    PaymentListCallback (PaymentFormsActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(String content) {
        PayDetailBean payDetailBean = TemplateParser.fromJson(content, PayDetailBean.class);
        if (payDetailBean.getCode() == 1000) {
            if (loadMode == 1) {
                // Mode 1 adopts the reply's list itself, and page stays at the value the refresh
                // listener set.
                activity.payments = payDetailBean.getData();
            } else {
                // page advances only here, after a successful append. If page is 2, a load-more
                // asks for 3 and a success sets page to 3, while a failure leaves it at 2.
                activity.page++;
                for (PayDetailBean.PayDetailData payDetailData : payDetailBean.getData()) {
                    activity.payments.add(payDetailData);
                }
            }
            activity.paymentAdapter.setPayDetails(activity.payments);
            activity.paymentAdapter.notifyDataSetChanged();
        } else {
            // activity.context must be an Activity, because it is cast here and in onError.
            ShareUtils.showToast((Activity) activity.context, payDetailBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ErrorHandler.handle((Activity) activity.context, ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    /**
     * Hides the empty view when payments has items and shows it when there are none.
     */
    @Override
    public void onFinished() {
        activity.paymentDetailsRefresh.finishRefresh();
        activity.paymentDetailsRefresh.finishRefreshLoadMore();
        if (activity.payments.size() > 0) {
            activity.noDataLL.setVisibility(View.GONE);
        } else {
            activity.noDataLL.setVisibility(View.VISIBLE);
        }
    }
}
