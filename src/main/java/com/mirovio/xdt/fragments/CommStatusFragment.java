/*
 * Shows one page of orders for the order status passed in its arguments, in a pull-to-refresh
 * list. LazyFragment calls loadData only once the view exists and is visible, and loadData goes
 * through loadOrders, whose callback receives the mode value. createContentView wires the layout
 * manager, the refresh listener, the adapter over orderList and the item click listener. When a
 * screen started with request code 4112 returns RESULT_OK, the row at selectedPosition is removed
 * from the adapter.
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
import com.mirovio.xdt.adapters.MineOrderAdapter;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.modle.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class CommStatusFragment extends LazyFragment {
    @InjectView(R.id.comm_list)RecyclerView commRecyclerView;
    @InjectView(R.id.comm_refresh)MaterialRefreshLayout commRefresh;
    @InjectView(R.id.noDataLL)LinearLayout noDataLL;

    Context context;
    int page = 1;
    List<OrderListBean.OrderListData> orderList = new ArrayList<>();
    MineOrderAdapter adapter;
    int status;//订单状态
    int selectedPosition;//选中的item
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_delivery, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();
        initViews();
        // Arguments must be set before the view is built; a missing "status" key reads as 0.
        status = getArguments().getInt("status");
        adapter = new MineOrderAdapter("comm", orderList);
        commRecyclerView.setAdapter(adapter);
        final Intent intent = new Intent();
        // The same Intent object is handed to the listener for every item click.
        adapter.setOnItemClickListener(new CommStatusItemClickListener(this, intent));
        return view;
    }

    @Override
    protected void loadData() {
        // Always requests mode 1 with the current page; the status goes out as its decimal text,
        // e.g. 3 becomes "3".
        loadOrders(String.valueOf(status), page, 1);
    }

    @Override
    protected void applyFilter(String label) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedPosition is only read here, so it must already hold the index of the row this
        // result refers to.
        if (requestCode == 4112 && resultCode == getActivity().RESULT_OK) {
            adapter.removeOrder(selectedPosition);
        }
    }
    private void initViews(){
        commRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commRefresh.setMaterialRefreshListener(new CommStatusRefreshListener(this));

    }
    void loadOrders(String status, int page, final int mode){
        OrderApi.getOrderList(context, status, page, new CommStatusRequestCallback(this, mode));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields so nothing touches views that are gone.
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super builds the view through createContentView and may already start the first load;
        // the second inject rebinds the same fields to the returned view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, v);
        return v;
    }


}
