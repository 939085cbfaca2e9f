/*
 * Debounced click handler of PricingActivity: the base class drops quick repeat taps, and each
 * accepted click is passed to addCommModel together with the clicked view.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PricingAddModelClickListener extends DebouncingOnClickListener {
  private final PricingActivity$$ViewInjector injector;
  private final PricingActivity activity;

  PricingAddModelClickListener(PricingActivity$$ViewInjector injector, PricingActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The view is handed on unchanged, so addCommModel receives the control that was tapped.
   */
  @Override public void doClick(View view) {
    activity.addCommModel(view);
  }
}
