/*
 * Binds the TextView with id comm_name into a CommNameAdapter row holder's commName field, failing
 * if the item view lacks that id; reset sets the field back to null.
 */
package com.mirovio.xdt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovio.xdt.R;

public class CommNameAdapter$CommHolder$$ViewInjector<T extends com.mirovio.xdt.adapters.CommNameAdapter.CommHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_name, "field 'commName'");
    target.commName = finder.castView(view, R.id.comm_name, "field 'commName'");
  }

  @Override public void reset(T target) {
    target.commName = null;
  }
}
