/*
 * Click handler that passes the click on to PuzzleActivity.confirmDiscard and leaves the rest to
 * the activity.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

final class PuzzleGenerateClickListener implements View.OnClickListener {
  final PuzzleActivity activity;

  PuzzleGenerateClickListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.confirmDiscard();
  }
}
