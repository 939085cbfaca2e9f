/*
 * Binds the three views that CommStatusFragment's layout must contain into its fields, and clears
 * them again. inject looks up each id as a required view, so ButterKnife fails with the quoted
 * field description if one is absent, then casts it to the field's type. reset sets every field
 * back to null once the view is released.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;

public class CommStatusFragment$$ViewInjector<T extends com.mirovio.xdt.fragments.CommStatusFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_list, "field 'commRecyclerView'");
    target.commRecyclerView = finder.castView(view, R.id.comm_list, "field 'commRecyclerView'");
    view = finder.findRequiredView(source, R.id.comm_refresh, "field 'commRefresh'");
    target.commRefresh = finder.castView(view, R.id.comm_refresh, "field 'commRefresh'");
    view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
    target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
  }

  @Override public void reset(T target) {
    target.commRecyclerView = null;
    target.commRefresh = null;
    target.noDataLL = null;
  }
}
