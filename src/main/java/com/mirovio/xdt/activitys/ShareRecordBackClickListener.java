/*
 * Back-button click handler for the share record screen that finishes ShareRecordActivity when
 * tapped.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

//返回上一页
final class ShareRecordBackClickListener implements View.OnClickListener {
  final ShareRecordActivity activity;

  ShareRecordBackClickListener(ShareRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
