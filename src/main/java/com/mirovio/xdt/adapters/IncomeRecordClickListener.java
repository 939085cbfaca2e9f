/*
 * Forwards a tap on an IncomeRecordAdapter row to the adapter's listener with the row view and its
 * layout position, read from the holder when the tap happens rather than at bind time.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class IncomeRecordClickListener implements View.OnClickListener {
    final IncomeRecordAdapter adapter;
    final RecyclerView.ViewHolder holder;

    IncomeRecordClickListener(IncomeRecordAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
