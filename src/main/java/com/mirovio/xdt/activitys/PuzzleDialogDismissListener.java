/*
 * Dialog button handler for the puzzle screen whose onClick does nothing. The activity reference
 * it keeps is never read.
 */
package com.mirovio.xdt.activitys;

import android.content.DialogInterface;

final class PuzzleDialogDismissListener implements android.content.DialogInterface.OnClickListener {
  final PuzzleActivity activity;

  PuzzleDialogDismissListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
  }
}
