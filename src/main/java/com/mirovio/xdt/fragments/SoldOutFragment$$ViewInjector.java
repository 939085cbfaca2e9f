/*
 * Binds SoldOutFragment's refresh layout, product list and no-data layout through ButterKnife,
 * looking each up by id as a required view and failing when one is absent.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;

public class SoldOutFragment$$ViewInjector<T extends SoldOutFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // comm_refresh and comm_list map to refresh and soldOutList, the same ids SellFragment
        // binds.
        view = finder.findRequiredView(source, R.id.comm_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.comm_refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.comm_list, "field 'soldOutList'");
        target.soldOutList = finder.castView(view, R.id.comm_list, "field 'soldOutList'");
        view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
        target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
    }

    @Override
    public void reset(T target) {
        target.refresh = null;
        target.soldOutList = null;
        target.noDataLL = null;
    }
}
