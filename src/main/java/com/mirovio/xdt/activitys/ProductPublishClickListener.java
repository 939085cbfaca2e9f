/*
 * Forwards debounced clicks on a publish-screen view to ProductPublishActivity.onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductPublishClickListener extends DebouncingOnClickListener {
  private final ProductPublishActivity$$ViewInjector injector;
  private final ProductPublishActivity activity;

  ProductPublishClickListener(ProductPublishActivity$$ViewInjector injector, ProductPublishActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so onClicked
   * runs once per burst.
   */
  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
