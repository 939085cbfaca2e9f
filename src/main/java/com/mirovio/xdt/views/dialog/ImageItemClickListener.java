/*
 * Passes a tapped index from BitmapAdapter on to the ImageListDialog's listener, and does nothing
 * while no listener is set.
 */
package com.mirovio.xdt.views.dialog;

import com.mirovio.xdt.adapters.BitmapAdapter;

class ImageItemClickListener implements BitmapAdapter.BitmapItemListener {
    final ImageListDialog owner;

    ImageItemClickListener(ImageListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int index) {
        if (owner.listener != null) {
            owner.listener.onItemSelected(index);
        }
    }
}
