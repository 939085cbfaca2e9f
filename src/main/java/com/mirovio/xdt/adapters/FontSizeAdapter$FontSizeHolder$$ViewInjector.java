/*
 * Looks up the txtFontSize TextView in a FontSizeAdapter row and stores it in the holder's
 * txtFontSize field, failing if that id is missing; reset sets the field back to null.
 */
package com.mirovio.xdt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class FontSizeAdapter$FontSizeHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.FontSizeAdapter.FontSizeHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtFontSize, "field 'txtFontSize'");
    target.txtFontSize = finder.castView(view, R.id.txtFontSize, "field 'txtFontSize'");
  }

  @Override public void reset(T target) {
    target.txtFontSize = null;
  }
}
