/*
 * Dialog button handler that leaves the puzzle screen by finishing PuzzleActivity, whichever
 * button index it is given.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

//拼图退出
final class PuzzleExitDialogListener implements DialogInterface.OnClickListener {
  final PuzzleActivity activity;

  PuzzleExitDialogListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
