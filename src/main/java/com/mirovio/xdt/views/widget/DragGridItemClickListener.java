package com.mirovio.xdt.views.widget;

import android.view.View;
import android.widget.AdapterView;

class DragGridItemClickListener implements
        AdapterView.OnItemClickListener {

    final DragGridView gridView;

    DragGridItemClickListener(DragGridView dragGridView) {
        this.gridView = dragGridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Clicks toggle an item's selection only while in drag mode; the listener then recounts.
        if (gridView.dragging) {
            gridView.adapter.toggleSelection(position);
            gridView.listener.onDragStart();
        }
    }
}
