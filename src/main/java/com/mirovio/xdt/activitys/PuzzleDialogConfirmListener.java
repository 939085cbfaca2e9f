/*
 * Dialog button handler that opens the login screen from the puzzle screen by calling
 * LoginActivity.launch with the activity's context and the argument 1.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

//去登录
final class PuzzleDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
  final PuzzleActivity activity;

  PuzzleDialogConfirmListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    LoginActivity.launch(activity.context, 1);
  }
}
