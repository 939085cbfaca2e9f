/*
 * Completes a drag-to-swap gesture in the puzzle frame. While the finger moves, the drag image
 * follows it and pendingIndex tracks the view underneath. On release, the source and target views
 * trade pictures, their matrices are reset, and the two ImageBeans are swapped. All selection
 * state is then cleared, and the template bar returns if it was hidden.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.mirovio.xdt.utils.BitmapUtils2;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.PuzzleFrameLayout;

import java.util.Collections;

//图片区域得到触摸事件
final class PuzzleTouchListener implements PuzzleFrameLayout.OnFrameTouchListener {
  final PuzzleActivity activity;

  PuzzleTouchListener(PuzzleActivity activity) {
    this.activity = activity;
  }

  /**
   * Raw coordinates place the floating drag image on screen. Frame-local coordinates find the view
   * under the finger, and a negative result means there is no target.
   */
  @Override public void onTouchMove(MotionEvent event) {
    activity.moveDragView((int) event.getRawX(), (int) event.getRawY());
    activity.pendingIndex = activity.findTouchedView(event.getX(), event.getY());
  }

  @Override public void onTouchEnd() {
    activity.removeDragView();
    activity.puzzleFrame.setIntercept(false);
    if (activity.pendingIndex >= 0) {
      activity.lastView = activity.imageViews.get(activity.pendingIndex);
      // The target's filtered bitmap takes precedence over its file. outputPath is refreshed only
      // when the target has no filter.
      Bitmap filterBitmap = activity.imageBeans.get(activity.pendingIndex).getFilterBitmap();
      if(filterBitmap == null) activity.outputPath = activity.imageBeans.get(activity.pendingIndex).getPath();
      // The source view now shows the target's picture, either decoded at the view's size or taken
      // from the filtered bitmap scaled to fit.
      if (activity.selectedView != null) {
        activity.selectedView.setVisibility(View.VISIBLE);
        if(filterBitmap == null) {
          activity.selectedView.setImageBitmap(BitmapUtils2.decodeSampledBitmap(activity.outputPath, activity.selectedView.getWidth(), activity.selectedView.getHeight()));
        }else{
          activity.selectedView.setImageBitmap(BitmapUtils2.scaleToFit(filterBitmap,
                  activity.selectedView.getWidth(), activity.selectedView.getHeight()));
        }
      }
      // The target view gets the source's picture, from selectedPath or from the source's filtered
      // bitmap, and its selection border is removed.
      if (activity.lastView != null) {
        Bitmap filterBitmapselect = activity.imageBeans.get(activity.selectedIndex).getFilterBitmap();
        if(filterBitmapselect == null) {
          activity.lastView.setImageBitmap(BitmapUtils2.decodeSampledBitmap(activity.selectedPath,
                  activity.lastView.getWidth(), activity.lastView.getHeight()));
        }else{
          activity.lastView.setImageBitmap(BitmapUtils2.scaleToFit(filterBitmapselect,
                  activity.lastView.getWidth(), activity.lastView.getHeight()));
        }
        activity.lastView.setIsDrawBorder(false);
        // setTranslate replaces the whole matrix, so any pan from the old picture is cleared on
        // both views.
        Matrix matrix = activity.selectedView.getImageMatrix();
        matrix.setTranslate(0, 0);
        activity.selectedView.setImageMatrix(matrix);
        matrix = activity.lastView.getImageMatrix();
        matrix.setTranslate(0, 0);
        activity.lastView.setImageMatrix(matrix);
        // Swapping the beans keeps imageBeans in the same order as imageViews after the pictures
        // trade places.
        Collections.swap(activity.imageBeans, activity.selectedIndex, activity.pendingIndex);
      }
      // Indexes go back to -1 and view references to null, so the next drag starts with nothing
      // selected.
      activity.selectedIndex = -1;
      activity.pendingIndex = -1;
      activity.lastView = null;
      activity.selectedView = null;
      // If the filter bar had replaced the template controls, it slides away and the template
      // controls are shown again.
      if (activity.puzzleModelStyle.getVisibility() == View.GONE) {
        ShareUtils.slideView(activity.puzzlePicFilter, 0f, 1f);
        activity.puzzlePicFilter.setVisibility(View.GONE);
        activity.filterBarClose.setVisibility(View.GONE);
        activity.templateTv.setVisibility(View.VISIBLE);
        activity.puzzleModelStyle.setVisibility(View.VISIBLE);
      }
    } else {
      // When there is no target under the finger, the source view is simply shown again.
      activity.selectedView.setVisibility(View.VISIBLE);
    }
  }
}
