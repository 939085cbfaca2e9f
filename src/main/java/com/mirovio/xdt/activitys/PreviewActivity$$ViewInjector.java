/*
 * Binds PreviewActivity's view fields once its layout is set. inject looks up each required view
 * by id in the source, casts it to the field's type and stores it on the target, and reset clears
 * the same fields. Each description string names the field in ButterKnife's error if a view is
 * missing.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirovio.xdt.R;

public class PreviewActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.PreviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_toolbar, "field 'previewToolbar'");
    target.previewToolbar = finder.castView(view, R.id.preview_toolbar, "field 'previewToolbar'");
    // This one lookup serves both the field and its click binding, so its description names both.
    view = finder.findRequiredView(source, R.id.preview_btnNesting, "field 'btnPreviewNesting' and method 'onClicked'");
    target.btnPreviewNesting = finder.castView(view, R.id.preview_btnNesting, "field 'btnPreviewNesting'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap forwards one call to onClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tem_image, "field 'temImage'");
    target.temImage = finder.castView(view, R.id.tem_image, "field 'temImage'");
    view = finder.findRequiredView(source, R.id.tem_synopsis, "field 'temSynopsis'");
    target.temSynopsis = finder.castView(view, R.id.tem_synopsis, "field 'temSynopsis'");
    view = finder.findRequiredView(source, R.id.tem_label_frameLayout, "field 'temLabelFrameLayout'");
    target.temLabelFrameLayout = finder.castView(view, R.id.tem_label_frameLayout, "field 'temLabelFrameLayout'");
    view = finder.findRequiredView(source, R.id.previewLoading, "field 'materialProgressBar'");
    target.materialProgressBar = finder.castView(view, R.id.previewLoading, "field 'materialProgressBar'");
  }

  /**
   * Nulls each field that inject set, so the activity no longer holds those views.
   */
  @Override public void reset(T target) {
    target.previewToolbar = null;
    target.btnPreviewNesting = null;
    target.temImage = null;
    target.temSynopsis = null;
    target.temLabelFrameLayout = null;
    target.materialProgressBar = null;
  }
}
