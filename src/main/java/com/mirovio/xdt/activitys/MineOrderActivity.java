/*
 * Shows the user's order list in a RecyclerView inside a pull-to-refresh layout. orderList is
 * created here and handed to MineOrderAdapter, so the callbacks that fill it change what the
 * adapter shows. Pages are fetched through OrderListCallback, which gets a load mode: 0 for the
 * first load and 1 for a reload. Tapping an order opens a detail screen with request code 9110,
 * and an OK result sends the list back to page 1. When no logistics companies are stored yet, the
 * company list is also fetched at startup.
 */
package com.mirovio.xdt.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cjj.MaterialRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.MineOrderAdapter;
import com.mirovio.xdt.api2.OrderApi;
import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.modle.OrderListBean;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {
    @InjectView(R.id.mineOrderTitle)
    LinearLayout mineOrderTitle;
    @InjectView(R.id.title_toolbar)
    Toolbar orderToolbar;
    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.mine_order_rv)
    RecyclerView mineOrderRv;
    @InjectView(R.id.mine_order_refresh)
    MaterialRefreshLayout mineOrderRefresh;
    @InjectView(R.id.noDataLL)
    LinearLayout noDataLL;
    private Context context;
    MineOrderAdapter adapter;
    /**
     * Shared with the adapter, which receives this list object, so it must be changed in place and
     * not replaced.
     */
    List<OrderListBean.OrderListData> orderList = new ArrayList<OrderListBean.OrderListData>();
    private String userId;
    /**
     * The page last requested. onActivityResult resets it to 1; paging beyond that is left to the
     * refresh listener and callback.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        ButterKnife.inject(this);
        ShareUtils.addActivity(this);
        context = this;
        setupViews();
        // The adapter needs views injected, and setupViews must set its layout manager before
        // items are shown.
        adapter = new MineOrderAdapter("order", orderList);
        mineOrderRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MineOrderItemClickListener(this));
        userId = (String) PrefsUtils.getValue(context, "uid", "");
        // The first load uses mode 0, page 1.
        loadOrders(pageNo, 0);
        if (!LogisticsCompanyDao.hasCompanies()) {
            loadOrderCount();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    void openOrderDetail(int position) {
        // The order's status picks the screen: 0 opens UnfilledOrdersActivity, and 1 and 2 open
        // OrderDetailActivity. Both get the order id.
        int status = orderList.get(position).getStatus();
        Intent intent = new Intent();
        switch (status) {
            case 0: intent.setClass(context, UnfilledOrdersActivity.class); 
            break;
            case 1: 
            case 2: intent.setClass(context, OrderDetailActivity.class);  
            break;

        }
        intent.putExtra("orderId", orderList.get(position).getOrder_id());
        // 9110 is matched in onActivityResult to reload after the detail screen finishes.
        startActivityForResult(intent, 9110);
    }

    private void setupViews() {
        setPadding(mineOrderTitle);
        titleLabel.setText("我的订单");
        orderToolbar.setNavigationIcon(R.mipmap.btn_reback);
        orderToolbar.setNavigationOnClickListener(new MineOrderBackClickListener(this));
        mineOrderRv.setLayoutManager(new LinearLayoutManager(context));
        mineOrderRefresh.setMaterialRefreshListener(new MineOrderRefreshListener(this));
    }

    public void loadOrders(int page, int loadMode) {
        // Requests the given page with an empty string as the first filter argument. The callback
        // keeps loadMode so it can handle the reply in the matching way.
        OrderApi.getOrderList(context, "", page, new OrderListCallback(this, loadMode));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the 9110 request causes a reload. Cancelling the detail screen keeps
        // the current list and page.
        if (requestCode == 9110 && resultCode == RESULT_OK) {
            pageNo = 1;
            loadOrders(pageNo, 1);
        }
    }


    private void loadOrderCount() {
        // Fetches the logistics company list, called only when LogisticsCompanyDao reports none
        // stored, and the callback gets this activity.
        OrderApi.queryLogisticsCompany(context, new LogisticsCompanyCallback(this));
    }

}
