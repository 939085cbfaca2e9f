/*
 * Applies a filter choice to the selected puzzle image, reaching the activity through the
 * ThumbnailTask it holds. Position 0 puts back the unfiltered currentBitmap directly. Any other
 * position starts a FilterApplyTask with a level read from filterLevels.
 */
package com.mirovio.xdt.activitys;

import com.mirovio.xdt.adapters.PuzzleFilterAdapter;
import com.mirovio.xdt.modle.ImageBean;

//选择滤镜
final class PuzzleFilterSelectListener implements
    PuzzleFilterAdapter.OnFilterSelectedListener {
  final PuzzleActivity.ThumbnailTask task;

  PuzzleFilterSelectListener(PuzzleActivity.ThumbnailTask task) {
    this.task = task;
  }

  @Override public void onFilterSelected(int position) {
    task.activity.filterAdapter.setSelectedIndex(position);
    if (position == 0) {
      ImageBean imageBean = task.activity.imageBeans.get(task.activity.selectedIndex);
      imageBean.setFilterBitmap(task.activity.currentBitmap);
      imageBean.setFilterPosition(0);
      task.activity.selectedView.setImageBitmap(task.activity.currentBitmap);
    } else {
      // Filter positions are shifted by one because position 0 is the no-filter entry. For
      // example, position 3 reads filterLevels[2].
      int level = task.activity.filterLevels[position - 1];
      PuzzleActivity.FilterApplyTask filterTask = task.activity.new FilterApplyTask();
      filterTask.execute(level, position);
    }
    task.activity.filterAdapter.notifyDataSetChanged();
  }
}
