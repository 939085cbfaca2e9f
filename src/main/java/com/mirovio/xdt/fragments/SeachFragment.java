/*
 * Lists search results in a recycler view with pull-to-refresh, requesting them through
 * TemplateApi. search stores a keyword and reloads from page 1; argType, read from the "arg"
 * argument, picks the get_template_list action when 0 and get_proxy_list otherwise. results and
 * adapter are static, so all instances share one list and the adapter built most recently.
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
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.modle.IndexBean;

import java.util.ArrayList;
import java.util.List;

public class SeachFragment extends LazyFragment {
    @InjectView(R.id.seachRecycler)
    RecyclerView seachRecycler;
    @InjectView(R.id.seachRefresh)
    MaterialRefreshLayout seachRefresh;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;
    private Context context;
    public static List<IndexBean.IndexData> results = new ArrayList<>();
    public static RecyclerCardAdapter adapter;
    int page = 1;
    int argType;
    String keyword;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_seach, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        initRecycler();
        Bundle bundle1 = getArguments();
        // getArguments returns null when none were set, so the fragment must be created with a
        // Bundle holding "arg".
        argType = bundle1.getInt("arg");
        return view;
    }

    private void initRecycler() {
        seachRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerCardAdapter(results);
        seachRecycler.setAdapter(adapter);

        seachRefresh.setMaterialRefreshListener(new SeachRefreshListener(this));
        adapter.setOnItemClickListener(new SeachItemClickListener(this));
    }

    public void search(String keyword) {
        this.keyword = keyword;
        loadData();
    }

    @Override
    protected void loadData() {
        // Each load starts again at page 1 with an empty tid and load mode 1.
        page = 1;
        if (argType == 0) {
            requestList("get_template_list", "", keyword, page, 1);
        } else {
            requestList("get_proxy_list", "", keyword, page, 1);
        }
    }

    @Override
    protected void applyFilter(String filter) {

    }

    public void requestList(String api_action, String tid, String keyword, int page, int loadMode) {
        // argType is passed to the API as well as used to choose api_action; the callback gets
        // this fragment and loadMode.
        TemplateApi.getTemplateList(context, argType, api_action, tid, keyword, page, new SeachLoadCallback(this, loadMode));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the injected fields again against the view returned by the base class.
        ButterKnife.inject(this, view);
        return view;
    }

}
