/*
 * Passes the name of the entry at the captured position in commNames to the adapter's item-click
 * listener.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class CommNameClickListener implements View.OnClickListener {
    final CommNameAdapter adapter;
    final int position;

    CommNameClickListener(CommNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.commNames.get(position).getName());
    }
}
