/*
 * Sends a withdrawal row tap to WithdrawAdapter's listener with the row's root view and its layout
 * position read at tap time. WithdrawAdapter attaches it only while its listener is set.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final WithdrawAdapter adapter;
    final WithdrawAdapter.WithdrawHolder holder;

    WithdrawClickListener(WithdrawAdapter adapter, WithdrawAdapter.WithdrawHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
