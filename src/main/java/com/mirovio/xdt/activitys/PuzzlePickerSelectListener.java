/*
 * Handles a tap on a picker item. It reads the item's stored position, toggles that entry's
 * selection in the adapter, then redraws the tapped item.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.adapters.ImageSelectAdapter;

//选择图片
final class PuzzlePickerSelectListener implements ImageSelectAdapter.ImageItemListener {
  final PuzzlePickerActivity activity;

  PuzzlePickerSelectListener(PuzzlePickerActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int index) {
    int choice = activity.imageList.get(index).getPosition();
    // A negative stored position skips the toggle, but the item is still refreshed.
    if (choice >= 0) activity.adapter.toggleSelected(choice);
    activity.refreshItem(index);
  }
}
