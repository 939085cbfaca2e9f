/*
 * Passes the size at the captured index of FontSizeAdapter's sizes array together with that index
 * to the adapter's listener, skipping the call when none is set.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class FontSizeClickListener implements View.OnClickListener {
    final FontSizeAdapter adapter;
    final int position;

    FontSizeClickListener(FontSizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter.sizes[position], position);
        }
    }
}
