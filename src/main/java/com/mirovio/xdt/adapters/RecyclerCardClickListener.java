/*
 * Sends a card tap to RecyclerCardAdapter's listener with the holder's root view and its layout
 * position read at tap time, which stays current after items move.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class RecyclerCardClickListener implements View.OnClickListener {
    final RecyclerCardAdapter adapter;
    final RecyclerCardAdapter.ItemViewHOlder holder;

    RecyclerCardClickListener(RecyclerCardAdapter adapter, RecyclerCardAdapter.ItemViewHOlder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
