/*
 * Handles the reply of an app upgrade check for MainOldActivity: the JSON body is parsed into an
 * AppUpgradeBean, and on code 1000 an UpgradeDialog is shown unless app_status is "0". Errors,
 * cancels and completion do nothing.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.AppUpgradeBean;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.views.dialog.UpgradeDialog;

import org.xutils.common.Callback;

class AppUpgradeCallback implements Callback.CommonCallback<String> {
    final MainOldActivity activity;

    AppUpgradeCallback(MainOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {

        AppUpgradeBean appUpgradeBean = TemplateParser.fromJson(content, AppUpgradeBean.class);
        if (appUpgradeBean.getCode()==1000)
        {
            AppUpgradeBean.AppUpgradeData data=appUpgradeBean.getData();
            String app_status=data.getApp_status();
            // Any status other than "0" goes to the dialog with the alert message; data and
            // app_status are dereferenced, so both must be non-null on code 1000.
            if (!app_status.equals("0"))
            {
                UpgradeDialog appUpgradeDialog=new UpgradeDialog(activity.context);
                appUpgradeDialog.show(app_status, data.getAlert_msg());
            }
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
