/*
 * Binds MineOrderActivity's six view fields by resource id, throwing through findRequiredView if
 * any is missing from the layout, and clears them on reset. No click listeners are attached, so
 * all interaction is wired in the activity itself.
 */
package com.mirovio.xdt.activitys;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class MineOrderActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.MineOrderActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mineOrderTitle = finder.castView(finder.findRequiredView(source, R.id.mineOrderTitle, "field 'mineOrderTitle'"), R.id.mineOrderTitle, "field 'mineOrderTitle'");
    target.orderToolbar = finder.castView(finder.findRequiredView(source, R.id.title_toolbar, "field 'orderToolbar'"), R.id.title_toolbar, "field 'orderToolbar'");
    target.titleLabel = finder.castView(finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'"), R.id.title_label, "field 'titleLabel'");
    target.mineOrderRv = finder.castView(finder.findRequiredView(source, R.id.mine_order_rv, "field 'mineOrderRv'"), R.id.mine_order_rv, "field 'mineOrderRv'");
    target.mineOrderRefresh = finder.castView(finder.findRequiredView(source, R.id.mine_order_refresh, "field 'mineOrderRefresh'"), R.id.mine_order_refresh, "field 'mineOrderRefresh'");
    target.noDataLL = finder.castView(finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'"), R.id.noDataLL, "field 'noDataLL'");
  }

  /**
   * Clears exactly the fields set by inject, so the activity keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.mineOrderTitle = null;
    target.orderToolbar = null;
    target.titleLabel = null;
    target.mineOrderRv = null;
    target.mineOrderRefresh = null;
    target.noDataLL = null;
  }
}
