/*
 * Handles the reply to the logistics update. Code 1000 refreshes the order detail. Any other code,
 * or a network error, shows the same failure toast and makes the sure button clickable again,
 * undoing the lock set in UnfilledOrdersHandler.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.BaseBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class UnfilledOrdersLogisticsCallback implements Callback.CommonCallback<String> {
    final UnfilledOrdersActivity activity;

    UnfilledOrdersLogisticsCallback(UnfilledOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean bean = TemplateParser.fromJson(result, BaseBean.class);
        if (bean.getCode() == 1000) {
            activity.refreshOrderDetail();
        } else {
            ShareUtils.showToast(activity, "物流信息设置失败");
            // Re-enabling here lets the user retry, because the button stays unclickable
            // otherwise.
            activity.btnSure.setClickable(true);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ShareUtils.showToast(activity, "物流信息设置失败");
        activity.btnSure.setClickable(true);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
