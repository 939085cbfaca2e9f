/*
 * Debounced click handler that sends the clicked view to SettingActivity.toNext. The injector
 * field is stored but not read.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingNextClickListener3 extends DebouncingOnClickListener {
  final SettingActivity$$ViewInjector injector;
  final SettingActivity activity;

  SettingNextClickListener3(SettingActivity$$ViewInjector injector, SettingActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The same toNext method serves several setting rows, so the view argument identifies this one.
   */
  @Override public void doClick(View view) {
    activity.toNext(view);
  }
}
