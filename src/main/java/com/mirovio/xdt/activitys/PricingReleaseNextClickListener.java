/*
 * Debounced click handler of PricingActivity; like the other pricing listeners, it forwards each
 * accepted click and its view to addCommModel.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricingReleaseNextClickListener extends DebouncingOnClickListener {
  private final PricingActivity$$ViewInjector injector;
  private final PricingActivity activity;

  PricingReleaseNextClickListener(PricingActivity$$ViewInjector injector, PricingActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addCommModel(view);
  }
}
