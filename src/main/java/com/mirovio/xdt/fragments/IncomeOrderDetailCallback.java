/*
 * Opens the order screen after an order-detail lookup: on a code of 1000 it picks
 * UnfilledOrdersActivity for status 0 and OrderDetailActivity for any other status. It uses
 * startActivity, so no result comes back to the fragment, and error, cancel and finish do nothing.
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;

import com.mirovio.xdt.activitys.OrderDetailActivity;
import com.mirovio.xdt.activitys.UnfilledOrdersActivity;
import com.mirovio.xdt.modle.OrderDetailBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

/**
 * 订单详情回调
 */
class IncomeOrderDetailCallback implements Callback.CommonCallback<String> {
    final IncomeFragment fragment;

    IncomeOrderDetailCallback(IncomeFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onSuccess(String result) {
        OrderDetailBean bean = TemplateParser.fromJson(
                result, OrderDetailBean.class);
        if (bean.getCode() == 1000) {
            int status = bean.getData().getStatus();
            Intent intent = new Intent();
            if (status == 0) {
                intent.setClass(fragment.context, UnfilledOrdersActivity.class);
            } else {
                intent.setClass(fragment.context, OrderDetailActivity.class);
            }
            // The id comes from the parsed response, not from the tapped row.
            intent.putExtra("orderId", bean.getData()
                    .getOrder_id());
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
