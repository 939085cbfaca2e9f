/*
 * Back-button click handler that leaves settings by finishing SettingActivity.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

//返回上页面
final class SettingBackClickListener implements View.OnClickListener {
  final SettingActivity activity;

  SettingBackClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
