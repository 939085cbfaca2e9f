/*
 * Shows the product list requested from CommApi with "1" in a recycler with pull-to-refresh,
 * backed by an AllCommAdapter. Refresh, popularize and share listeners each receive this fragment;
 * loadList passes the page and a page type on to the callback. getInstance hands out one shared
 * instance, which onDestroy drops.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.AllCommAdapter;
import com.mirovio.xdt.api2.CommApi;
import com.mirovio.xdt.modle.CommListBean;

import java.util.ArrayList;
import java.util.List;

public class SoldOutFragment extends LazyFragment {

    List<CommListBean.CommListData> items = new ArrayList<>();

    @InjectView(R.id.comm_refresh)
    MaterialRefreshLayout refresh;
    @InjectView(R.id.comm_list)
    RecyclerView soldOutList;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;

    AllCommAdapter adapter;
    private Context context;

    public static SoldOutFragment getInstance() {
        if (instance == null) {
            instance = new SoldOutFragment();
        }
        return instance;
    }

    /**
     * Set by getInstance on first use and cleared in onDestroy only when the destroyed fragment is
     * the stored one.
     */
    private static SoldOutFragment instance;
    /**
     * Starts at 1; loadData passes its current value without resetting it.
     */
    int page = 1;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sold_out, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        soldOutList.setLayoutManager(new LinearLayoutManager(context));
        // Adapter mode 0, against 1 in SellFragment; no state listener here.
        adapter = new AllCommAdapter(context, items, 0);
        soldOutList.setAdapter(adapter);
        refresh.setMaterialRefreshListener(new SoldOutRefreshHandler(this));
        // The popularize listener is a SoldOutRefreshListener, separate from the
        // SoldOutRefreshHandler used for pull-to-refresh.
        adapter.setPopularizeListener(new SoldOutRefreshListener(this));
        adapter.setShareListener(new SoldOutShareListener(this));
        return view;
    }

    @Override
    protected void loadData() {
        loadList(page, 1);
    }

    @Override
    protected void applyFilter(String filter) {

    }

    final void loadList(int page, int pageType) {
        // pageType reaches only the callback; the request itself carries "1" and the page.
        CommApi.getCommList(context, "1", page, new SoldOutPageCallback(this, pageType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the injected fields again on the view the base class returns.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
