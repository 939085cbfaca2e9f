/*
 * Passes a thumbnail tap to BitmapAdapter's listener with the position fixed at bind time.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class BitmapClickListener implements View.OnClickListener {
    final BitmapAdapter adapter;
    final int position;

    BitmapClickListener(BitmapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
