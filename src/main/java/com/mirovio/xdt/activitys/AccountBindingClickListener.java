/*
 * Debounced click handler that passes the clicked view to AccountBindingActivity.onClickBind. The
 * injector reference is stored but never read here.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//点击绑定
final class AccountBindingClickListener extends DebouncingOnClickListener {
  final AccountBindingActivity$$ViewInjector injector;
  final AccountBindingActivity activity;

  AccountBindingClickListener(AccountBindingActivity$$ViewInjector injector, AccountBindingActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * doClick is reached through DebouncingOnClickListener's onClick, which drops clicks that follow
   * too quickly after one another.
   */
  @Override public void doClick(View view) {
    activity.onClickBind(view);
  }
}
