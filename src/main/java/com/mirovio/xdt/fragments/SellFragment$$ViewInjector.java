/*
 * Binds SellFragment's refresh layout, product list and no-data layout through ButterKnife,
 * looking each up by id as a required view and failing when one is absent.
 */
package com.mirovio.xdt.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;

public class SellFragment$$ViewInjector<T extends SellFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // comm_refresh and comm_list map to refreshLayout and sellRecyclerView.
        view = finder.findRequiredView(source, R.id.comm_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.comm_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.comm_list, "field 'sellRecyclerView'");
        target.sellRecyclerView = finder.castView(view, R.id.comm_list, "field 'sellRecyclerView'");
        view = finder.findRequiredView(source, R.id.noDataLL, "field 'noDataLL'");
        target.noDataLL = finder.castView(view, R.id.noDataLL, "field 'noDataLL'");
    }

    @Override
    public void reset(T target) {
        target.refreshLayout = null;
        target.sellRecyclerView = null;
        target.noDataLL = null;
    }
}
