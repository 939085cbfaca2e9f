/*
 * Completion listener for the scan-code screen's media player. Each time playback finishes, it
 * seeks the player back to position 0.
 */
package com.mirovio.xdt.activitys;

import android.media.MediaPlayer;

//循环播放
final class ScanCodeLoopListener implements MediaPlayer.OnCompletionListener {
  final ScanCodeActivity activity;

  ScanCodeLoopListener(ScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompletion(MediaPlayer player) {
    player.seekTo(0);

  }
}
