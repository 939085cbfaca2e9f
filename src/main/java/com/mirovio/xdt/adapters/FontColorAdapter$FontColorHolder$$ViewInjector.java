/*
 * Finds the cImgFontColor view in a FontColorAdapter row and casts it to the holder field's type,
 * a CircleImageView, failing if the id is missing; reset sets the field back to null.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class FontColorAdapter$FontColorHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.FontColorAdapter.FontColorHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cImgFontColor, "field 'cImgFontColor'");
    target.cImgFontColor = finder.castView(view, R.id.cImgFontColor, "field 'cImgFontColor'");
  }

  @Override public void reset(T target) {
    target.cImgFontColor = null;
  }
}
