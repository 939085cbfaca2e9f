/*
 * Loads one page of commodities into SellFragment. On code 1000 the returned page number is
 * stored, the page is appended (pageType 2) or replaces items, and the adapter gets the list with
 * state 1 before redrawing. Other codes change nothing, and errors are only logged. On finish the
 * refresh animations stop and the empty view follows whether items is empty.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.modle.CommListBean;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class SellPageCallback implements Callback.CommonCallback<String> {
    final SellFragment fragment;
    // 2 appends the loaded page, anything else replaces the list
    final int pageType;

    SellPageCallback(SellFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String result) {
        CommListBean bean = TemplateParser.fromJson(result, CommListBean.class);
        if(bean.getCode() == 1000) {
            fragment.page = bean.getPage_num();
            if(this.pageType == 2) {
                List<CommListBean.CommListData> dataList = bean.getData();
                // An empty page in append mode leaves items as it was.
                if(dataList.size() > 0) {
                    for (CommListBean.CommListData data : dataList) {
                        fragment.items.add(data);
                    }
                }
            } else {
                fragment.items = bean.getData();
            }

            // The adapter shares this list object, so later appends to items reach it as well.
            fragment.adapter.commList = fragment.items;
            fragment.adapter.state = 1;
            fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.error(SellFragment.class, ex.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // If either view is null, no view is touched.
        if (fragment.refreshLayout == null || fragment.noDataLL == null) {
            return;
        }
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishRefreshLoadMore();
        // The empty view shows only when there are no items.
        if(fragment.items.size() > 0) {
            fragment.noDataLL.setVisibility(View.GONE);
        } else {
            fragment.noDataLL.setVisibility(View.VISIBLE);
        }

    }
}
