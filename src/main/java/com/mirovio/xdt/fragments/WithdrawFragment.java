/*
 * Paged list of withdrawal records with pull-to-refresh. onCreateView binds the views, puts a
 * WithdrawAdapter over withdrawList, attaches the item-click and refresh listeners, and then loads
 * page 1 in mode 1. IncomeApi delivers each page to a WithdrawPageCallback built with that mode.
 * The injected views are released in onDestroyView, and the static instance behind getInstance is
 * dropped in onDestroy.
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
import com.mirovio.xdt.adapters.WithdrawAdapter;
import com.mirovio.xdt.api2.IncomeApi;
import com.mirovio.xdt.modle.WithdrawBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawFragment extends Fragment {

    WithdrawAdapter adapter;
    List<WithdrawBean.WithdrawListData> withdrawList = new ArrayList<>();
    /**
     * Page last requested or loaded; onCreateView resets it to 1 each time the view is created.
     */
    int currentPage = 1;
    private Context context;

    private static WithdrawFragment instance;

    /**
     * The first call creates the instance and later calls return the same object until it is
     * destroyed.
     */
    public static WithdrawFragment getInstance() {
        if (instance == null) {
            instance = new WithdrawFragment();
        }
        return instance;
    }

    @InjectView(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @InjectView(R.id.withdrawals_refresh)
    MaterialRefreshLayout refreshLayout;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;

    public WithdrawFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.inject(this, view);

        context = getActivity();

        rvWithdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WithdrawAdapter(withdrawList);
        rvWithdraw.setAdapter(adapter);

        adapter.setListener(new WithdrawItemClickListener(this));

        refreshLayout.setMaterialRefreshListener(new WithdrawRefreshListener(this));

        // Because getInstance can hand back the same fragment object when its view is created
        // again, the counter is reset so a new view always starts from the first page.
        currentPage = 1;
        loadWithdrawList(currentPage, 1);
        return view;
    }

    /**
     * pageNum is sent as given, and loadMode travels inside WithdrawPageCallback so the reply can
     * be handled for the kind of load that asked for it.
     */
    final void loadWithdrawList(int pageNum, final int loadMode) {

        IncomeApi.getWithdrawList(getActivity(), "", pageNum, new WithdrawPageCallback(this, loadMode));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views through WithdrawFragment$$ViewInjector, so the fragment keeps
        // no views once its layout is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it is this fragment, so a different instance's
        // destruction leaves getInstance's object in place.
        if (instance == this) {
            instance = null;
        }
    }
}
