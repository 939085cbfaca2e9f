/*
 * Handles the answer of the logistics request for OrderDetailActivity: every outcome first sends
 * message 0x110 to the activity's handler, and a successful answer with status "0" replaces the
 * list that logisticsAdapter shows.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.LogisticsInfoBean;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class LogisticsCallback implements Callback.CommonCallback<String> {
    final OrderDetailActivity activity;

    LogisticsCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.handler.sendEmptyMessage(0x110);

        LogisticsInfoBean logisticsInfoBean = TemplateParser.fromJson(content, LogisticsInfoBean.class);

        // Any other status leaves the shown list as it was, though the handler message has already
        // been sent.
        if (logisticsInfoBean.getStatus().equals("0")) {

            List<LogisticsInfoBean.InfoResult.LogisticsList> logisticsLists = logisticsInfoBean.getResult().getList();

            activity.logisticsAdapter.setLogisticsList(logisticsLists);
            activity.logisticsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        activity.handler.sendEmptyMessage(0x110);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        activity.handler.sendEmptyMessage(0x110);
    }

    /**
     * Nothing is left to do here, since each of the other three outcomes has already sent the
     * handler message itself.
     */
    @Override
    public void onFinished() {
    }
}
