/*
 * Binds SeachFragment's recycler view, refresh layout and no-data layout by id through
 * ButterKnife; each lookup is required, so inject fails if any id is missing from the view.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;

public class SeachFragment$$ViewInjector<T extends SeachFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the field in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.seachRecycler, "field 'seachRecycler'");
        target.seachRecycler = finder.castView(view, R.id.seachRecycler, "field 'seachRecycler'");
        view = finder.findRequiredView(source, R.id.seachRefresh, "field 'seachRefresh'");
        target.seachRefresh = finder.castView(view, R.id.seachRefresh, "field 'seachRefresh'");
        view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
        target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
    }

    @Override
    public void reset(T target) {
        target.seachRecycler = null;
        target.seachRefresh = null;
        target.noDataLL = null;
    }
}
