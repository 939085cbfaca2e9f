package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding for TemplateEditActivity; rapid repeat taps are dropped before
 * doClick reaches onClicked.
 */
class FilterSaveClickListener extends DebouncingOnClickListener {
  final TemplateEditActivity$$ViewInjector injector;
  final TemplateEditActivity activity;

  FilterSaveClickListener(TemplateEditActivity$$ViewInjector injector, TemplateEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * Shares onClicked with the other editor listeners, so onClicked must tell views apart.
   */
  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
