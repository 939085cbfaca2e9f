/*
 * Loads one page of withdrawal records into WithdrawFragment. On code 1000 the returned page
 * number becomes currentPage, and the page is appended (pageType 2) or replaces withdrawList. The
 * adapter then gets that same list and redraws. Other codes and request errors change nothing. On
 * finish the refresh animations stop and the empty view is shown only when withdrawList is empty.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.modle.WithdrawBean;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class WithdrawPageCallback implements Callback.CommonCallback<String> {
    final WithdrawFragment fragment;
    // 2 appends the loaded page, anything else replaces the list
    final int pageType;

    WithdrawPageCallback(WithdrawFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String result) {
        WithdrawBean bean = TemplateParser.fromJson(result, WithdrawBean.class);
        if(bean.getCode() == 1000) {
            fragment.currentPage = bean.getPage_num();
            if(this.pageType == 2) {
                List<WithdrawBean.WithdrawListData> dataList = bean.getData();
                // An empty page in append mode leaves withdrawList as it was.
                if(dataList.size() > 0) {
                    for (WithdrawBean.WithdrawListData data : dataList) {
                        fragment.withdrawList.add(data);
                    }
                }
            } else {
                fragment.withdrawList = bean.getData();
            }

            // The adapter shares this list object, so later appends to withdrawList reach it too.
            fragment.adapter.withdrawList = fragment.withdrawList;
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
        if(fragment.refreshLayout == null || fragment.noDataLL == null) {
            return;
        }
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishRefreshLoadMore();
        if(fragment.withdrawList.size() > 0) {
            fragment.noDataLL.setVisibility(View.GONE);
        } else {
            fragment.noDataLL.setVisibility(View.VISIBLE);
        }

    }
}
