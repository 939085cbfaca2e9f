package com.mirovio.xdt.activitys;

import com.mirovio.xdt.modle.AppUpgradeBean;
import com.mirovio.xdt.utils.TemplateParser;
import com.mirovio.xdt.views.dialog.UpgradeDialog;

import org.xutils.common.Callback;

/**
 * Handles the upgrade check response. With code 1000 and an app_status other than "0", an
 * UpgradeDialog shows the status and its alert message. Other results, errors and cancellation do
 * nothing.
 */
final class SplashUpgradeCallback implements Callback.CommonCallback<String> {
  final SplashActivity activity;

  SplashUpgradeCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    AppUpgradeBean upgradeBean = TemplateParser.fromJson(result, AppUpgradeBean.class);
    if (upgradeBean.getCode() == 1000) {
      AppUpgradeBean.AppUpgradeData upgradeData = upgradeBean.getData();
      String state = upgradeData.getApp_status();
      // A status of "0" shows nothing. Any other status, for example "1", is passed to the dialog
      // along with the alert text.
      if (!state.equals("0")) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(activity.context);
        upgradeDialog.show(state, upgradeData.getAlert_msg());
      }
    }
  }

  @Override public void onError(Throwable e, boolean isCallback) {
  }

  @Override public void onCancelled(Callback.CancelledException cex) {
  }

  @Override public void onFinished() {
  }
}
