/*
 * Click handler for one AlbumAdapter row that reports the row's position to the adapter's listener
 * when the row is tapped.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AlbumHolderClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AlbumHolderClickListener(AlbumAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The layout position is read at click time, so a row that moved after binding reports
        // where it now sits; listener must be set first, since it is called unchecked.
        adapter.listener.onItemClick(v, holder.getLayoutPosition());
    }
}
