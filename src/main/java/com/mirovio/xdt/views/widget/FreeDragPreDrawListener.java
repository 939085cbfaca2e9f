/*
 * Calls initLayout once, just before the next draw, then unregisters itself so later frames skip
 * it.
 */
package com.mirovio.xdt.views.widget;

import android.view.ViewTreeObserver;

class FreeDragPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FreeDragView freeDragView;

    FreeDragPreDrawListener(FreeDragView freeDragView) {
        this.freeDragView = freeDragView;
    }

    @Override
    public boolean onPreDraw() {
        freeDragView.initLayout();
        freeDragView.getViewTreeObserver().removeOnPreDrawListener(this);
        // True lets that pending frame draw.
        return true;
    }
}
