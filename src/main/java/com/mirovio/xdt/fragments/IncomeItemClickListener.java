/*
 * Maps a tap on an income record to that record's order id, taken from the fragment's items list
 * at the tapped position, and passes the id to the fragment's queryIncome.
 */
package com.mirovio.xdt.fragments;

import android.view.View;

import com.mirovio.xdt.adapters.IncomeRecordAdapter;
import com.mirovio.xdt.modle.IncomeListBean;

class IncomeItemClickListener implements IncomeRecordAdapter.OnRecordClickListener {
    final IncomeFragment fragment;

    IncomeItemClickListener(IncomeFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onItemClick(View view, int position) {
        String orderId = fragment.items.get(position).getOrder_id();
        fragment.queryIncome(orderId);
    }
}
