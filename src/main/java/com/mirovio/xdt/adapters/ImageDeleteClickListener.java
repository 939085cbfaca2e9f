/*
 * Sends a delete-button tap to ImageSelectAdapter's listener as onItemClick with the bound
 * position, exactly as an image tap is sent.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class ImageDeleteClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final int position;

    ImageDeleteClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
