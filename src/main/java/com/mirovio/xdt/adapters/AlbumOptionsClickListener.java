/*
 * Marks the tapped card selected and opens its share popup.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class AlbumOptionsClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final int position;

    AlbumOptionsClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set first because the popup's share action reads selectedPosition for its target URL.
        adapter.selectedPosition = position;
        adapter.showSharePopup(v, position);
    }
}
