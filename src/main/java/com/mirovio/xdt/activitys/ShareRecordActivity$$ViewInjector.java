/*
 * Copies six required views from the source into ShareRecordActivity's fields: the title bar
 * container, label and toolbar, the record list, its pull-to-refresh wrapper and the no-data
 * panel. No click listeners are attached. reset nulls all six fields. ShareRecordActivity calls it
 * through ButterKnife.reset in onDestroy, so none of these fields may be used after that point.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

// Generated code from Butter Knife. Do not modify!
public class ShareRecordActivity$$ViewInjector<T extends ShareRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.share_record_rv, "field 'shareRecordRv'");
    target.shareRecordRv = finder.castView(view, R.id.share_record_rv, "field 'shareRecordRv'");
    view = finder.findRequiredView(source, R.id.share_record_refresh, "field 'shareRecordRefresh'");
    target.shareRecordRefresh = finder.castView(view, R.id.share_record_refresh, "field 'shareRecordRefresh'");
    view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
    target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
  }

  @Override public void reset(T target) {
    target.titleLayout = null;
    target.titleLabel = null;
    target.titleToolbar = null;
    target.shareRecordRv = null;
    target.shareRecordRefresh = null;
    target.noDataLL = null;
  }
}
