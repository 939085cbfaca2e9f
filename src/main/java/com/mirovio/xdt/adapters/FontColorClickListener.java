/*
 * Reports the color at the captured position of FontColorAdapter's colors, cast to Integer, to its
 * listener; taps do nothing while no listener is set.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class FontColorClickListener implements View.OnClickListener {
    final FontColorAdapter adapter;
    final int position;

    FontColorClickListener(FontColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick((Integer) adapter.colors.get(position));
        }
    }
}
