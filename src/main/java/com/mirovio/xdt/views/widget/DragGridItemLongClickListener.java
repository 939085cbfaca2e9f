/*
 * Starts a drag on long press: drag copies are built first, then the pressed cell's screen
 * position is passed to startDrag along with the drag layer.
 */
package com.mirovio.xdt.views.widget;

import android.view.View;
import android.widget.AdapterView;

class DragGridItemLongClickListener implements
        AdapterView.OnItemLongClickListener {

    final DragGridView gridView;

    DragGridItemLongClickListener(DragGridView dragGridView) {
        this.gridView = dragGridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        gridView.createDragItems();
        // getChildAt takes an index among visible children, so the first visible position is
        // subtracted: position 12 with position 8 first on screen gives child 4.
        View item = gridView.gridView.getChildAt(position - gridView.gridView.getFirstVisiblePosition());
        int[] location = new int[2];
        item.getLocationOnScreen(location);
        int dragItemLeft = location[0];
        int dragItemTop = location[1];
        gridView.startDrag(gridView.dragLayer, dragItemLeft, dragItemTop);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
