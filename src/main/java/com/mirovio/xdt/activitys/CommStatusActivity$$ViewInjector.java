/*
 * Binds CommStatusActivity's tab strip, toolbar, title layout and pager to their ids, requiring
 * each view to be present. reset nulls all four fields, and CommStatusActivity calls it from
 * onDestroy.
 */
package com.mirovio.xdt.activitys;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class CommStatusActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.CommStatusActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.commStatusTab = finder.castView(finder.findRequiredView(source, R.id.commStatusTab, "field 'commStatusTab'"), R.id.commStatusTab, "field 'commStatusTab'");
      target.commStatusToolBar = finder.castView(finder.findRequiredView(source, R.id.commStatusToolBar, "field 'commStatusToolBar'"), R.id.commStatusToolBar, "field 'commStatusToolBar'");
      target.commStatusTitleLayout = finder.castView(finder.findRequiredView(source, R.id.commStatusTitleLayout, "field 'commStatusTitleLayout'"), R.id.commStatusTitleLayout, "field 'commStatusTitleLayout'");
      target.commStatusPager = finder.castView(finder.findRequiredView(source, R.id.commStatusPager, "field 'commStatusPager'"), R.id.commStatusPager, "field 'commStatusPager'");
    }
    @Override public void reset(T target) {
      target.commStatusTab = null;
      target.commStatusToolBar = null;
      target.commStatusTitleLayout = null;
      target.commStatusPager = null;
    }
  }
