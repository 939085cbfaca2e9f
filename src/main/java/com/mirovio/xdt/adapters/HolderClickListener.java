package com.mirovio.xdt.adapters;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final LabelAdapter adapter;
    final LabelAdapter.LabelHolder holder;

    HolderClickListener(LabelAdapter adapter, LabelAdapter.LabelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from holder.getLayoutPosition() on each click, not from bind time. The listener is
        // not null-checked.
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
