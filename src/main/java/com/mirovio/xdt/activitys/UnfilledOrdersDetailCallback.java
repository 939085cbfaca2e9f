/*
 * Parses the order detail reply into an OrderDetailBean. Only when its code is 1000 is the data
 * passed to showOrderDetail; any other code, an error, a cancellation or finishing leaves the
 * screen unchanged.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.OrderDetailBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class UnfilledOrdersDetailCallback implements Callback.CommonCallback<String> {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersDetailCallback(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        OrderDetailBean bean = TemplateParser.fromJson(result, OrderDetailBean.class);
        if (bean.getCode() == 1000) {
            activity.showOrderDetail(bean.getData());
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
