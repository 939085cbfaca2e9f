/*
 * Handles the order-list response for CommStatusFragment: on a code of 1000 it stores the returned
 * page number, appends rows in load mode 2 or replaces the list otherwise, and gives the list to
 * the adapter. onFinished, which xUtils runs after success, error or cancel, stops both refresh
 * indicators and shows the empty view when the list has no rows.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.modle.OrderListBean;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class CommStatusRequestCallback implements Callback.CommonCallback<String> {
    final CommStatusFragment fragment;
    final int loadMode;

    CommStatusRequestCallback(CommStatusFragment fragment, int loadMode) {
        this.fragment = fragment;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(String result) {
        OrderListBean orderListBean = TemplateParser.fromJson(result, OrderListBean.class);
        // Any other code leaves page, list and adapter unchanged.
        if (orderListBean.getCode() == 1000) {
            fragment.page = ( orderListBean.getPage_num());
            // An empty page adds no rows, yet page still takes the response's page_num.
            if (loadMode == 2) {
                List<OrderListBean.OrderListData> data = orderListBean.getData();
                if (data.size() > 0) {
                    for (OrderListBean.OrderListData orderListData : data) {
                        fragment.orderList.add(orderListData);
                    }
                }
            } else {
                fragment.orderList = orderListBean.getData();
            }
            fragment.adapter.setOrders(fragment.orderList);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // Nothing is touched when either view field is null.
        if (fragment.commRefresh == null || fragment.noDataLL == null) {
            return;
        }
        fragment.commRefresh.finishRefreshLoadMore();
        fragment.commRefresh.finishRefresh();
        if (fragment.orderList.size() > 0) {
            fragment.noDataLL.setVisibility(View.GONE);
        } else {
            fragment.noDataLL.setVisibility(View.VISIBLE);
        }
    }
}
