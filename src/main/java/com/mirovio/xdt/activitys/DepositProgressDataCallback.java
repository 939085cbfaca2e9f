/*
 * Handles the deposit progress reply: on code 1000 the parsed data is stored on the activity and
 * the status view is redrawn. Any other code, an error or a cancellation leaves the activity's
 * data and view unchanged.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.ProgressBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

class DepositProgressDataCallback implements Callback.CommonCallback<String> {
    private final DepositProgressActivity activity;

    DepositProgressDataCallback(DepositProgressActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        ProgressBean bean = TemplateParser.fromJson(s, ProgressBean.class);
        if (bean.getCode() == 1000) {
            activity.progressData = bean.getData();
            activity.updateStatusView();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {

    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
