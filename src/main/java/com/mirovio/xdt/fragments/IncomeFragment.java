/*
 * Shows the user's income records in a paged, pull-to-refresh list. Unlike the lazy fragments, it
 * requests page 1 in mode 1 as soon as its view is created. Its item and refresh listeners receive
 * this fragment and work through loadIncomePage and queryIncome, whose results go to callbacks
 * that also hold it. A static instance lets getInstance hand out the same object until onDestroy
 * clears it; items therefore survives a rebuilt view while pageNum is set back to 1.
 */
package com.mirovio.xdt.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.mirovio.xdt.adapters.IncomeRecordAdapter;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.modle.IncomeListBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends Fragment{
    Context context;
    @InjectView(R.id.income_refresh)MaterialRefreshLayout refreshLayout;
    @InjectView(R.id.rv_income)RecyclerView incomeRv;
    @InjectView(R.id.noDataLL)LinearLayout noDataLL;
    List<IncomeListBean.IncomeListData> items = new ArrayList<>();
    IncomeRecordAdapter adapter;
    int pageNum = 1;

    /**
     * Once created, getInstance returns this same object until it is destroyed, so items persist
     * across every use.
     */
    private static IncomeFragment instance;
    public static IncomeFragment getInstance(){
        if(instance == null){
            instance = new IncomeFragment();
        }
        return instance;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only when the destroyed object is the cached one, so destroying another
        // IncomeFragment keeps getInstance's object.
        if(instance == this){
            instance = null;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income, container,false);
        ButterKnife.inject(this,view);
        context = getActivity();
        incomeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IncomeRecordAdapter(items);
        incomeRv.setAdapter(adapter);
        // Every new view starts from the first page before its first request.
        pageNum = 1;
        loadIncomePage(pageNum, 1);
        adapter.setListener(new IncomeItemClickListener(this));

        refreshLayout.setMaterialRefreshListener(new IncomeRefreshListener(this));
        return view;
    }
    final void queryIncome(String orderId){
        // Looks up one order's detail; the reply goes to IncomeOrderDetailCallback together with
        // this fragment.
        OrderApi.getOrderDetail(context,orderId,new IncomeOrderDetailCallback(this));
    }
    public void loadIncomePage(int page, final int mode) {
        // Uses getActivity() rather than the stored context; mode is passed to the callback
        // unchanged.
        IncomeApi.getIncomeList(getActivity(), "", page, new IncomeRequestCallback(this, mode));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
