/*
 * Assigns CommPreviewActivity's title layout, web view and toolbar from their ids, casting each to
 * its field's type, and nulls all three in reset. The titleLayout field is bound to the
 * commPreTitle id.
 */
package com.mirovio.xdt.activitys;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class CommPreviewActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.CommPreviewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.commPreTitle, "field 'titleLayout'"), R.id.commPreTitle, "field 'titleLayout'");
      target.commPreview = finder.castView(finder.findRequiredView(source, R.id.commPreview, "field 'commPreview'"), R.id.commPreview, "field 'commPreview'");
      target.titleToolbar = finder.castView(finder.findRequiredView(source, R.id.commpre_toolbar, "field 'titleToolbar'"), R.id.commpre_toolbar, "field 'titleToolbar'");
    }
    @Override public void reset(T target) {
      target.titleLayout = null;
      target.commPreview = null;
      target.titleToolbar = null;
    }
  }
