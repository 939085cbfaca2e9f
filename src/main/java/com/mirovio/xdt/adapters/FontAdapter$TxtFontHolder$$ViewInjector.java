/*
 * Looks up the tvFontDis TextView in a FontAdapter row and stores it in the holder's fontDis
 * field; reset sets that field back to null so the view is no longer referenced.
 */
package com.mirovio.xdt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class FontAdapter$TxtFontHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.FontAdapter.TxtFontHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFontDis, "field 'fontDis'");
    target.fontDis = finder.castView(view, R.id.tvFontDis, "field 'fontDis'");
  }

  @Override public void reset(T target) {
    target.fontDis = null;
  }
}
