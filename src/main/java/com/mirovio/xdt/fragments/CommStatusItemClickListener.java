/*
 * Opens the screen for a tapped order: it reads that order's status and id from the fragment's
 * orderList, picks an activity by status, and starts it for a result with request code 4112.
 */
package com.mirovio.xdt.fragments;

import android.content.Intent;
import android.view.View;

import com.mirovio.xdt.activitys.OrderDetailActivity;
import com.mirovio.xdt.activitys.UnfilledOrdersActivity;
import com.mirovio.xdt.adapters.MineOrderAdapter;
import com.mirovio.xdt.modle.OrderListBean;

class CommStatusItemClickListener implements MineOrderAdapter.OnItemClickListener {
    final CommStatusFragment fragment;
    final Intent intent;

    CommStatusItemClickListener(CommStatusFragment fragment1, Intent intent) {
        fragment = fragment1;
        this.intent = intent;
    }

    @Override
    public void onItemClick(View view, int position) {
        int status = fragment.orderList.get(position).getStatus();
        String orderId = fragment.orderList.get(position).getOrder_id();
        fragment.selectedPosition = position;
        // Status 0 opens UnfilledOrdersActivity, and 1 or 2 opens OrderDetailActivity; any other
        // value keeps whatever class the shared Intent got on an earlier click.
        switch (status) {
            case 0:
                intent.setClass(fragment.context, UnfilledOrdersActivity.class);
                break;
            case 1:
            case 2:
                intent.setClass(fragment.context, OrderDetailActivity.class);
                break;
        }
        intent.putExtra("orderId", orderId);
        fragment.startActivityForResult(intent, 4112);
    }
}
