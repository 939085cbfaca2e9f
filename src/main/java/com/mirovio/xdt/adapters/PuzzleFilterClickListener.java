/*
 * Reports the bound position as the selected filter. It does nothing when PuzzleFilterAdapter has
 * no listener at tap time.
 */
package com.mirovio.xdt.adapters;

import android.view.View;

class PuzzleFilterClickListener implements View.OnClickListener {
    final PuzzleFilterAdapter adapter;
    final int position;

    PuzzleFilterClickListener(PuzzleFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFilterSelected(position);
        }
    }
}
