/*
 * Sends a tap on a picked image to ImageSelectAdapter's listener with the position fixed at bind
 * time.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class ImageSelectClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final int position;

    ImageSelectClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
