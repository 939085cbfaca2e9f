/*
 * Receives the order detail reply for OrderDetailActivity, parses it into an OrderDetailBean, and
 * either displays it or reports the server message. Errors, cancels and completion are left
 * unhandled.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.OrderDetailBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class OrderDetailCallback implements Callback.CommonCallback<String> {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        OrderDetailBean orderDetailBean = TemplateParser.fromJson(content, OrderDetailBean.class);
        // Only code 1000 counts as success; any other code shows the reply's msg as a toast.
        if (orderDetailBean.getCode() == 1000) {
            activity.showOrderDetail(orderDetailBean);
        } else {
            ShareUtils.showToast(activity, orderDetailBean.getMsg());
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
