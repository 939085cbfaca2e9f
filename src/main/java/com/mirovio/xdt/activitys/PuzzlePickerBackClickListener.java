/*
 * Back-button click handler that closes the puzzle picture picker by finishing
 * PuzzlePickerActivity.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

//返回
final class PuzzlePickerBackClickListener implements View.OnClickListener {
  final PuzzlePickerActivity activity;

  PuzzlePickerBackClickListener(PuzzlePickerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
