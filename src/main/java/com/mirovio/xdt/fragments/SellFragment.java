/*
 * Shows the product list requested from CommApi with "0" in a recycler with pull-to-refresh, using
 * an AllCommAdapter wired to popularize, share, refresh and state listeners that each receive this
 * fragment. loadData and an OK result for request 900 both restart at page 1 in mode 1 through
 * loadList. getInstance hands out one shared instance, which onDestroy drops.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.content.Intent;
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

public class SellFragment extends LazyFragment {

    /**
     * The adapter is built on this same list.
     */
    List<CommListBean.CommListData> items = new ArrayList<>();
    @InjectView(R.id.comm_refresh)
    MaterialRefreshLayout refreshLayout;
    @InjectView(R.id.comm_list)
    RecyclerView sellRecyclerView;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;

    Context context;
    AllCommAdapter adapter;
    int page = 1;

    /**
     * Created by getInstance on first call; onDestroy clears it only when the destroyed fragment
     * is the stored one, so a newer instance is not lost.
     */
    private static SellFragment instance;

    public static SellFragment getInstance() {
        if (instance == null) {
            instance = new SellFragment();
        }
        return instance;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sell, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        // Adapter mode 1 here, 0 in SoldOutFragment; only this list sets a state listener.
        adapter = new AllCommAdapter(context, items, 1);
        sellRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        sellRecyclerView.setAdapter(adapter);
        adapter.setPopularizeListener(new SellPopularizeListener(this));
        adapter.setShareListener(new SellShareListener(this));
        refreshLayout.setMaterialRefreshListener(new SellRefreshListener(this));
        adapter.setStateListener(new SellItemClickListener(this));
        return view;
    }

    @Override
    protected void loadData() {
        page = 1;
        // page is reset first so a reload always fetches the first page.
        loadList(page, 1);
    }

    @Override
    protected void applyFilter(String filter) {

    }

    final void loadList(int page, int pageType) {
        // pageType reaches only the callback; the request itself always asks for "0" at the given
        // page.
        CommApi.getCommList(context, "0", page, new SellPageCallback(this, pageType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request 900, reloads from page 1 in mode 1.
        if (requestCode == 900 && resultCode == getActivity().RESULT_OK) {
            page = 1;
            loadList(page, 1);
        }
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
