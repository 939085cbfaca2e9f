/*
 * Binds AboutActivity's title layout, title label, toolbar, web view and progress bar. Each one is
 * looked up as a required view in the source and cast into the target field of the same role. No
 * click listeners are attached here.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // All five lookups are required, so a layout that lacks any of these ids makes inject fail
      // before the activity uses its views.
      view = finder.findRequiredView(source, R.id.titleLayout, "field 'titlelayout'");
      target.titlelayout = finder.castView(view, R.id.titleLayout, "field 'titlelayout'");
      view = finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'");
      target.titleLabel = finder.castView(view, R.id.title_label, "field 'titleLabel'");
      view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
      target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
      view = finder.findRequiredView(source, R.id.about_wv, "field 'aboutWv'");
      target.aboutWv = finder.castView(view, R.id.about_wv, "field 'aboutWv'");
      view = finder.findRequiredView(source, R.id.about_pb, "field 'aboutPb'");
      target.aboutPb = finder.castView(view, R.id.about_pb, "field 'aboutPb'");
    }

    /**
     * AboutActivity calls reset from onDestroy, and it nulls all five view references there.
     */
    @Override public void reset(T target) {
      target.titlelayout = null;
      target.titleLabel = null;
      target.titleToolbar = null;
      target.aboutWv = null;
      target.aboutPb = null;
    }
  }
