/*
 * Binds FaceBackActivity's title bar, the two input fields, the send button and the tvSum text
 * from the layout into its fields, and routes the button's clicks to onClickSend.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirovio.xdt.R;

/**
 * Compile-time generated class by ButterKnife
 */
public class FaceBackActivity$$ViewInjector<T extends com.mirovio.xdt.activitys.FaceBackActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    target.titleLabel = finder.castView(finder.findRequiredView(source, R.id.title_label, "field 'titleLabel'"), R.id.title_label, "field 'titleLabel'");
    target.titleToolbar = finder.castView(finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'"), R.id.title_toolbar, "field 'titleToolbar'");
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'"), R.id.titleLayout, "field 'titleLayout'");
    target.contactWay = finder.castView(finder.findRequiredView(source, R.id.contactWay, "field 'contactWay'"), R.id.contactWay, "field 'contactWay'");
    target.faceBackContent = finder.castView(finder.findRequiredView(source, R.id.faceBackContent, "field 'faceBackContent'"), R.id.faceBackContent, "field 'faceBackContent'");
    View view;
    // The button is looked up once and serves both the field and the click listener. The message
    // names both, so a missing id points at either use.
    view = finder.findRequiredView(source, R.id.btnFaceBackSend, "field 'btnFaceBackSend' and method 'onClickSend'");
    target.btnFaceBackSend = finder.castView(view, R.id.btnFaceBackSend, "field 'btnFaceBackSend'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls onClickSend once. onClickSend must stay non-private for this call to compile.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSend(p0);
        }
      });
    target.tvSum = finder.castView(finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'"), R.id.tvSum, "field 'tvSum'");
  }

  @Override
  public void reset(final T target) {
    // Only the fields are cleared; the click listener stays set on the button view.
    target.titleLabel = null;
    target.titleToolbar = null;
    target.titleLayout = null;
    target.contactWay = null;
    target.faceBackContent = null;
    target.btnFaceBackSend = null;
    target.tvSum = null;
  }
}
