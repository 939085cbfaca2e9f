/*
 * Fetches the splash ad and chooses the next screen. Ad data opens ADActivity with the data under
 * the key ad. No data or an error calls navigateNext instead. The errored flag stops onFinished
 * from navigating a second time after onError has already done so.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.mirovio.xdt.modle.ADBean;
import com.mirovio.xdt.utils.TemplateParser;

import java.io.Serializable;

import org.xutils.common.Callback;

final class SplashAdCallback implements Callback.CommonCallback<String> {
  final SplashActivity activity;
  private boolean errored;

  SplashAdCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    ADBean adBean = TemplateParser.fromJson(result, ADBean.class);
    if (adBean.getCode() == 1000) {
      activity.adData = adBean.getData();
    }
  }

  @Override public void onError(Throwable e, boolean isCallback) {
    errored = true;
    activity.navigateNext();
  }

  @Override public void onCancelled(Callback.CancelledException cex) {
  }

  @Override public void onFinished() {
    if (errored) {
      return;
    }
    if (activity.adData != null) {
      Intent intent = new Intent(activity, ADActivity.class);
      Bundle bundle = new Bundle();
      // The ad data is cast to Serializable to go into the Bundle, so its type must implement it
      // or the cast throws.
      bundle.putSerializable("ad", (Serializable) activity.adData);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    } else {
      activity.navigateNext();
    }
  }
}
