/*
 * Back-button click handler that closes the record screen by finishing RecordActivity.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

//返回
final class RecordBackClickListener implements View.OnClickListener {
  final RecordActivity activity;

  RecordBackClickListener(RecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
