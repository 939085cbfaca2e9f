/*
 * Opens LoginActivity with the fragment's context and the argument 1 for every message it
 * receives, without reading the message's what code or data.
 */
package com.mirovio.xdt.fragments;

import android.os.Handler;
import android.os.Message;

import com.mirovio.xdt.activitys.LoginActivity;

class MineLoginHandler extends Handler {
  final MineFragment fragment;

  MineLoginHandler(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    LoginActivity.launch(fragment.context, 1);
  }
}
