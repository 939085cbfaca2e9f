/*
 * Decodes a scaled bitmap for each image in imageBeans order, sized against the image view at the
 * same index. Each bitmap is sent to activity.handler as a Message whose what field holds that
 * index.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import com.mirovio.xdt.utils.ShareUtils;

//加载缩略图
final class PuzzleThumbnailLoader implements Runnable {
  final PuzzleActivity activity;

  PuzzleThumbnailLoader(PuzzleActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    for (int i = 0; i < activity.imageBeans.size(); i++) {
      String path = activity.imageBeans.get(i).getPath();
      Bitmap bitmap = ShareUtils.decodeScaledBitmap(activity.imageViews.get(i), null, path);
      Message msg = new Message();
      msg.what = i;
      msg.obj = bitmap;
      activity.handler.sendMessage(msg);
    }
  }
}
