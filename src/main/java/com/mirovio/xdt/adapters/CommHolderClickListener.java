/*
 * Reports a tap on an AllCommAdapter row to its stateListener, reading the position from the
 * holder at click time so it matches the row's current place.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class CommHolderClickListener implements View.OnClickListener {
    final AllCommAdapter adapter;
    final AllCommAdapter.AllCommHolder holder;

    CommHolderClickListener(AllCommAdapter adapter, AllCommAdapter.AllCommHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getLayoutPosition();
        adapter.stateListener.onStateChange(position);
    }
}
