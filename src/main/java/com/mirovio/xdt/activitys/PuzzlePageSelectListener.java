/*
 * Handles a tap on a template item. It stores the item's position in offsetX, then re-applies the
 * template with the current defaultImagePath and offsetY.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.adapters.BitmapAdapter;

final class PuzzlePageSelectListener implements BitmapAdapter.BitmapItemListener {
  final PuzzleActivity activity;

  PuzzlePageSelectListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position) {
    activity.offsetX = position;
    activity.applyTemplate(activity.defaultImagePath, activity.offsetY, activity.offsetX);
  }
}
