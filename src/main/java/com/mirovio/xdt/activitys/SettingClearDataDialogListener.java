/*
 * Confirm handler for the clear-data dialog. It shows a LoadingDialog with the message 正在清除, calls
 * CacheUtils.clearCache with the activity's context on the calling thread, and then dismisses the
 * dialog.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

import com.mirovio.xdt.utils.CacheUtils;
import com.mirovio.xdt.views.dialog.LoadingDialog;

//确认清除数据
final class SettingClearDataDialogListener implements android.content.DialogInterface.OnClickListener {
  final SettingActivity activity;

  SettingClearDataDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    LoadingDialog loadingDialog = new LoadingDialog(activity.context, "");
    loadingDialog.setMessage("正在清除");
    loadingDialog.show();
    CacheUtils.clearCache(activity.context);
    loadingDialog.dismiss();
  }
}
