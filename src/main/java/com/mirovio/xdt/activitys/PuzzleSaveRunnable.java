/*
 * Snapshots the puzzle frame as a bitmap, stores it under productBmp in ImageCache.bitmapCache,
 * and opens PricingActivity with a from extra of 261.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.graphics.Bitmap;

import com.mirovio.xdt.cache.ImageCache;

//保存拼图
final class PuzzleSaveRunnable implements Runnable {
  final PuzzleActivity activity;

  PuzzleSaveRunnable(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // The drawing cache is enabled before getDrawingCache is read. It is disabled again once
    // createBitmap has produced the stored bitmap.
    activity.puzzleFrame.setDrawingCacheEnabled(true);
    Bitmap cache = activity.puzzleFrame.getDrawingCache(true);
    ImageCache.bitmapCache.put("productBmp", Bitmap.createBitmap(cache));
    activity.puzzleFrame.setDrawingCacheEnabled(false);
    Intent intent = new Intent(activity.context, com.mirovio.xdt.activitys.PricingActivity.class);
    intent.putExtra("from", 261);
    activity.startActivity(intent);
  }
}
