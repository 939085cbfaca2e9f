package com.mirovio.xdt.activitys;

import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.modle.AppConfigBean;
import com.mirovio.xdt.utils.TemplateParser;

import org.xutils.common.Callback;

/**
 * On response code 1000, saves withdrawals_limit through AdConfigDao with an empty second argument
 * and passes the whole config to a new AppConfigTask. Errors, cancellation and other codes are
 * ignored.
 */
final class SplashConfigCallback implements Callback.CommonCallback<String> {
  final SplashActivity activity;

  SplashConfigCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    AppConfigBean configBean = TemplateParser.fromJson(result, AppConfigBean.class);
    if (configBean.getCode() == 1000) {
      AdConfigDao.saveConfig(configBean.getData().getWithdrawals_limit(), "");
      // AppConfigTask is an inner class, so it is created through the activity instance with
      // activity.new.
      SplashActivity.AppConfigTask task = activity.new AppConfigTask();
      task.execute(configBean);
    }
  }

  @Override public void onError(Throwable ex, boolean isOnCallback) {
  }

  @Override public void onCancelled(Callback.CancelledException cex) {
  }

  @Override public void onFinished() {
  }
}
