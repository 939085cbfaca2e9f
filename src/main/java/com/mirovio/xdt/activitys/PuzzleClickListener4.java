/*
 * Debounced click handler that hands the clicked view to PuzzleActivity.onClicked. The stored
 * injector is not read.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PuzzleClickListener4 extends DebouncingOnClickListener {
  final PuzzleActivity$$ViewInjector injector;
  final PuzzleActivity activity;

  PuzzleClickListener4(PuzzleActivity$$ViewInjector injector, PuzzleActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The same onClicked method serves several listeners, so the activity branches on the view it is
   * given.
   */
  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
