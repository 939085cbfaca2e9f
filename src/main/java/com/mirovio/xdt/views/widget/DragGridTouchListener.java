/*
 * Feeds the grid's touch events into a drag: each move repositions the drag view while the drag
 * layer holds children, and lifting the finger clears it.
 */
package com.mirovio.xdt.views.widget;

import android.view.MotionEvent;
import android.view.View;

class DragGridTouchListener implements View.OnTouchListener {

    final DragGridView gridView;

    DragGridTouchListener(DragGridView dragGridView) {
        this.gridView = dragGridView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves made before any drag item is on the layer are ignored.
                if (gridView.dragLayer != null && gridView.dragLayer.getChildCount() > 0) {
                    gridView.moveDragView((int) event.getX(), (int) event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (gridView.dragLayer != null) {
                    gridView.clearDragView();
                }
                break;
        }
        // Returning false lets the touched view go on handling the same event itself.
        return false;
    }
}
