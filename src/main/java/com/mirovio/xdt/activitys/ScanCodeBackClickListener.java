/*
 * Back-button click handler that leaves the scan-code screen by finishing ScanCodeActivity,
 * whatever view was clicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

//返回按钮;
final class ScanCodeBackClickListener implements View.OnClickListener {
  final ScanCodeActivity activity;

  ScanCodeBackClickListener(ScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
