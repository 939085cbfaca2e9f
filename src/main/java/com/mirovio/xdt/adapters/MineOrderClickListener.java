package com.mirovio.xdt.adapters;

import android.view.View;

class MineOrderClickListener implements View.OnClickListener {
    final MineOrderAdapter adapter;
    final MineOrderAdapter.OrderHolder holder;

    MineOrderClickListener(MineOrderAdapter adapter, MineOrderAdapter.OrderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view and a position from holder.getLayoutPosition() read at click time. The listener
        // is not null-checked.
        adapter.listener.onItemClick(v, holder.getLayoutPosition());
    }
}
