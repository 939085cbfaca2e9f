/*
 * Sends the tapped position and the Typeface at that index of FontAdapter's typefaces to the
 * adapter's listener; while no listener is set the tap is ignored.
 */
package com.mirovio.xdt.adapters;

import android.graphics.Typeface;
import android.view.View;

class FontClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    final int position;

    FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFontClick(position, (Typeface) adapter.typefaces.get(position));
        }
    }
}
