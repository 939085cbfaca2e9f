/*
 * Receives thumbnail bitmaps and puts each into the image view whose index is msg.what.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class PuzzleThumbnailHandler extends Handler {
  final PuzzleActivity activity;

  PuzzleThumbnailHandler(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    int idx = msg.what;
    activity.imageViews.get(idx).setImageBitmap((Bitmap) msg.obj);
    // The loading dialog closes when the index equals the block count of template offsetX minus
    // one. With 4 blocks it closes on index 3.
    if (idx == activity.puzzle.getData()
        .get(0)
        .getModels()
        .get(activity.offsetX)
        .getBlocks()
        .size() - 1) {
      activity.loadingDialog.dismiss();
    }
  }
}
