/*
 * Forwards a long press on an album card to the adapter's listener, using the holder's layout
 * position read at press time.
 */
package com.mirovio.xdt.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AlbumItemLongClickListener implements View.OnLongClickListener {
    final AlbumAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AlbumItemLongClickListener(AlbumAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(v, holder.getLayoutPosition());
        // Returning true consumes the long press.
        return true;
    }
}
