/*
 * Forwards debounced clicks on a puzzle-screen view to PuzzleActivity.onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PuzzleClickListener extends DebouncingOnClickListener {
  private final PuzzleActivity$$ViewInjector injector;
  private final PuzzleActivity activity;

  PuzzleClickListener(PuzzleActivity$$ViewInjector injector, PuzzleActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener drops rapid repeat clicks, so onClicked runs once per burst.
   */
  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
