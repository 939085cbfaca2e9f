/*
 * Debounced click handler for a TemplateEditActivity view: the base class drops taps that come too
 * quickly after one another, and each accepted click goes to onClicked with the clicked view.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FilterCancelClickListener extends DebouncingOnClickListener {
  final TemplateEditActivity$$ViewInjector injector;
  final TemplateEditActivity activity;

  FilterCancelClickListener(TemplateEditActivity$$ViewInjector injector, TemplateEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
