/*
 * Binds DepositProgressActivity's header, the withdrawal detail texts and the three-step progress
 * indicator from the layout into its fields, and clears them on reset. It assigns the fields
 * directly, so the activity must keep them non-private in this package.
 */
package com.mirovio.xdt.activitys;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

/**
 * Compile-time generated class by ButterKnife
 */
public class DepositProgressActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.DepositProgressActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    // All twelve lookups are required. A missing id or a view of the wrong type stops injection
    // with an error naming the field, before the activity reaches initViews.
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
    target.progressToolbar = finder.castView(finder.findRequiredView(source, R.id.title_toolbar, "field 'progressToolbar'"), R.id.title_toolbar, "field 'progressToolbar'");
    target.progressLabel = finder.castView(finder.findRequiredView(source, R.id.title_label, "field 'progressLabel'"), R.id.title_label, "field 'progressLabel'");
    target.proAccount = finder.castView(finder.findRequiredView(source, R.id.progress_account, "field 'proAccount'"), R.id.progress_account, "field 'proAccount'");
    target.proCreateTime = finder.castView(finder.findRequiredView(source, R.id.progress_create_time, "field 'proCreateTime'"), R.id.progress_create_time, "field 'proCreateTime'");
    target.proSum = finder.castView(finder.findRequiredView(source, R.id.progress_sum, "field 'proSum'"), R.id.progress_sum, "field 'proSum'");
    target.proStatus = finder.castView(finder.findRequiredView(source, R.id.progress_status, "field 'proStatus'"), R.id.progress_status, "field 'proStatus'");
    // These three images form the step indicator (first circle, connecting line, last circle), and
    // updateStatusView swaps their drawables by status.
    target.imgDispose = finder.castView(finder.findRequiredView(source, R.id.progress_img_dispose, "field 'imgDispose'"), R.id.progress_img_dispose, "field 'imgDispose'");
    target.imgToComplete = finder.castView(finder.findRequiredView(source, R.id.progress_img_to_com, "field 'imgToComplete'"), R.id.progress_img_to_com, "field 'imgToComplete'");
    target.imgSuccess = finder.castView(finder.findRequiredView(source, R.id.progress_img_success, "field 'imgSuccess'"), R.id.progress_img_success, "field 'imgSuccess'");
    target.tvDispose = finder.castView(finder.findRequiredView(source, R.id.progress_tv_dispose, "field 'tvDispose'"), R.id.progress_tv_dispose, "field 'tvDispose'");
    target.tvSuccess = finder.castView(finder.findRequiredView(source, R.id.progress_tv_success, "field 'tvSuccess'"), R.id.progress_tv_success, "field 'tvSuccess'");
  }

  @Override
  public void reset(final T target) {
    // Nulls the same twelve fields injected above, so the activity keeps no view references after
    // ButterKnife.reset. Any field added to inject must also be added here.
    target.titleLayout = null;
    target.progressToolbar = null;
    target.progressLabel = null;
    target.proAccount = null;
    target.proCreateTime = null;
    target.proSum = null;
    target.proStatus = null;
    target.imgDispose = null;
    target.imgToComplete = null;
    target.imgSuccess = null;
    target.tvDispose = null;
    target.tvSuccess = null;
  }
}
