/*
 * Binds DepositManageActivity's header and tab views from the inflated layout into its fields, and
 * clears them again on reset. It assigns the fields directly, so the activity must keep them
 * non-private and in this package.
 */
package com.mirovio.xdt.activitys;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Compile-time generated class by ButterKnife
 */
public class DepositManageActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.DepositManageActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    // Each lookup stops injection with an error naming the field if the id is missing from the
    // layout or the view has the wrong type, so a changed layout id fails at startup instead of
    // leaving a null field.
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
    target.depositToolbar = finder.castView(finder.findRequiredView(source, R.id.title_toolbar, "field 'depositToolbar'"), R.id.title_toolbar, "field 'depositToolbar'");
    target.depositLabel = finder.castView(finder.findRequiredView(source, R.id.title_label, "field 'depositLabel'"), R.id.title_label, "field 'depositLabel'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
  }

  @Override
  public void reset(final T target) {
    target.titleLayout = null;
    target.depositToolbar = null;
    target.depositLabel = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
