/*
 * Binds WithdrawHolder's three TextViews to the record_name, record_time and record_num views of
 * an item, in the form ButterKnife's Injector expects. Each view is required, so an item layout
 * lacking one of these ids fails at inject time.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class WithdrawAdapter$WithdrawHolder$$ViewInjector<T extends WithdrawAdapter.WithdrawHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_name, "field 'recordName'");
    target.recordName = finder.castView(view, R.id.record_name, "field 'recordName'");
    view = finder.findRequiredView(source, R.id.record_time, "field 'recordTime'");
    target.recordTime = finder.castView(view, R.id.record_time, "field 'recordTime'");
    view = finder.findRequiredView(source, R.id.record_num, "field 'recordNum'");
    target.recordNum = finder.castView(view, R.id.record_num, "field 'recordNum'");
  }

  /**
   * After reset, the holder's fields are null and must not be used.
   */
  @Override public void reset(T target) {
    target.recordName = null;
    target.recordTime = null;
    target.recordNum = null;
  }
}
