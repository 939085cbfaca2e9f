/*
 * Debounced click binding for AccountManageActivity. Butter Knife's DebouncingOnClickListener
 * drops clicks that come before its re-enable post runs, and doClick hands each remaining clicked
 * view to activity.onClicked.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountManageClickListener1 extends DebouncingOnClickListener {
  final AccountManageActivity$$ViewInjector injector;
  final AccountManageActivity activity;

  AccountManageClickListener1(AccountManageActivity$$ViewInjector injector, AccountManageActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
