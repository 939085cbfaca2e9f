/*
 * Applies one page of the order list reply to MineOrderActivity. The JSON becomes an
 * OrderListBean, whose page number and rows update the activity's pageNo and orderList, and the
 * adapter is then refreshed from that list. Mode 2 appends rows and any other mode replaces them.
 * onFinished ends both refresh indicators on every outcome and shows the empty view when orderList
 * has no rows.
 */
package com.mirovio.xdt.activitys;

import android.view.View;

import com.mirovio.xdt.modle.OrderListBean;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.utils.TemplateParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

class OrderListCallback implements Callback.CommonCallback<String> {
    final MineOrderActivity activity;
    final int loadMode;

    OrderListCallback(MineOrderActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(String content) {
        OrderListBean orderListBean = TemplateParser.fromJson(content, OrderListBean.class);
        if (orderListBean.getCode() == 1000) {
            // pageNo follows the server's page_num, so the next load-more asks for the page after
            // the one returned, for example page 3 after page 2 came back.
            activity.pageNo = orderListBean.getPage_num();
            if (loadMode == 2) {
                List<OrderListBean.OrderListData> orderListDatas = orderListBean.getData();
                // A missing or empty page adds nothing and leaves earlier rows in place.
                if (orderListDatas != null && orderListDatas.size() > 0) {
                    for (OrderListBean.OrderListData orderListData : orderListDatas) {
                        activity.orderList.add(orderListData);
                    }
                }
            } else {
                // Replace mode adopts the response list itself as orderList, or an empty list when there is none.
                activity.orderList = orderListBean.getData();
                if (activity.orderList == null) {
                    activity.orderList = new ArrayList<>();
                }
            }
            // The adapter is given orderList again because replace mode may have swapped in a new
            // list object.
            activity.adapter.setOrders(activity.orderList);
            activity.adapter.notifyDataSetChanged();
        } else {
            ShareUtils.showToast(activity, orderListBean.getMsg());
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
        activity.mineOrderRefresh.finishRefresh();
        activity.mineOrderRefresh.finishRefreshLoadMore();
        // orderList is read even after a failed request, so it must already be non-null at this
        // point.
        if (activity.orderList.size() > 0) {
            activity.noDataLL.setVisibility(View.GONE);
        } else {
            activity.noDataLL.setVisibility(View.VISIBLE);
        }
    }
}
