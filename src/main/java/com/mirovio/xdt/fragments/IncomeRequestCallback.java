/*
 * Handles the income-list response for IncomeFragment: on a code of 1000 it stores the returned
 * page number, appends rows in load mode 2 or replaces items otherwise, then assigns the list to
 * the adapter's records and redraws. Errors are logged under IncomeFragment. onFinished, run by
 * xUtils after any outcome, stops both indicators and shows the empty view only when items has no
 * rows.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.modle.IncomeListBean;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class IncomeRequestCallback implements Callback.CommonCallback<String> {
    final IncomeFragment fragment;
    final int loadMode;

    IncomeRequestCallback(IncomeFragment incomeFragment, int loadMode) {
        this.fragment = incomeFragment;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(String result) {
        IncomeListBean incomeListBean = TemplateParser.fromJson(result, IncomeListBean.class);
        if (incomeListBean.getCode() == 1000) {
            fragment.pageNum = (incomeListBean.getPage_num());
            // An empty page in mode 2 adds nothing, yet pageNum still takes the response's
            // page_num, so the next load-more asks for that value plus one.
            if (loadMode == 2) {
                List<IncomeListBean.IncomeListData> data = incomeListBean.getData();
                if (data.size() > 0) {
                    for (IncomeListBean.IncomeListData incomeListData : data) {
                        fragment.items.add(incomeListData);
                    }
                }
            } else {
                fragment.items = incomeListBean.getData();
            }
            fragment.adapter.records = (fragment.items);
            fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.error(IncomeFragment.class, ex.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if (fragment.refreshLayout == null || fragment.noDataLL == null) {
            return;
        }
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishRefreshLoadMore();
        if (fragment.items.size() > 0) {
            fragment.noDataLL.setVisibility(View.GONE);
        } else {
            fragment.noDataLL.setVisibility(View.VISIBLE);
        }
    }
}
