/*
 * Debounced click binding for UnfilledOrdersActivity. Butter Knife's base class lets one click
 * through per frame, and doClick forwards the clicked view to activity.onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnfilledOrdersClickListener1 extends DebouncingOnClickListener {
  final UnfilledOrdersActivity$$ViewInjector injector;
  final UnfilledOrdersActivity activity;

  UnfilledOrdersClickListener1(UnfilledOrdersActivity$$ViewInjector injector, UnfilledOrdersActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
