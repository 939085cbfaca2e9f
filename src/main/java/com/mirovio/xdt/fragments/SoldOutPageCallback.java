/*
 * Loads one page of commodities into SoldOutFragment. On code 1000 the returned page number is
 * stored, the page is appended (pageType 2) or replaces items, and the adapter gets the list with
 * state 0 before redrawing. Other codes change nothing, and errors are only logged. On finish the
 * refresh animations stop and the empty view is updated from the size of items.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.modle.CommListBean;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.List;

import org.xutils.common.Callback;

class SoldOutPageCallback implements Callback.CommonCallback<String> {
    final SoldOutFragment fragment;
    // 2 appends the loaded page, anything else replaces the list
    final int pageType;

    SoldOutPageCallback(SoldOutFragment fragment, int pageType) {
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

            // The adapter holds this same list object, so later appends to items reach it too.
            fragment.adapter.commList = fragment.items;
            fragment.adapter.state = 0;
            fragment.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.error(SoldOutFragment.class, ex.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // If either view is null, nothing in the UI is touched.
        if(fragment.refresh == null || fragment.noDataLL == null) {
            return;
        }
        fragment.refresh.finishRefresh();
        fragment.refresh.finishRefreshLoadMore();
        // GONE hides the empty view when there are items, and VISIBLE shows it.
        if(fragment.items.size() > 0) {
            fragment.noDataLL.setVisibility(View.GONE);
        } else {
            fragment.noDataLL.setVisibility(View.VISIBLE);
        }

    }
}
