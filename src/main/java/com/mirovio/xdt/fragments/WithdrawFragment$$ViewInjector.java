/*
 * ButterKnife injector for WithdrawFragment: inject finds the refresh layout, the withdrawal list
 * and the no-data layout by id, throwing if any one is missing, and casts each to its field type.
 * reset clears all three, and WithdrawFragment calls it from onDestroyView.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class WithdrawFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.WithdrawFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdrawals_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.withdrawals_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_withdraw, "field 'rvWithdraw'");
    target.rvWithdraw = finder.castView(view, R.id.rv_withdraw, "field 'rvWithdraw'");
    view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
    target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
  }

  /**
   * Nulls the same three fields that inject sets, so none of them points into a destroyed view
   * tree.
   */
  @Override public void reset(T target) {
    target.refreshLayout = null;
    target.rvWithdraw = null;
    target.noDataLL = null;
  }
}
